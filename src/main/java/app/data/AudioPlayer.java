/*
 * Plays a queue of spoken workout cues, using a recorded mp3 from the app's files when one exists
 * and text-to-speech otherwise. Callers add text with enqueue or interruptAndPlay. A runnable
 * re-posted every 500 ms on the handler calls playNext whenever neither player is busy, and
 * AudioCompletionListener calls it as soon as a clip ends. TtsInitListener sets ttsReady once the
 * speech engine is up. When the queue has drained and nothing is playing, a pending resumeListener
 * makes the poll notify the "Ready" PlayFragment once and then clears it.
 */
package app.data;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.velnevio.muaythaitrainer.activity.ui.workout.DoWorkoutActivity;
import com.velnevio.muaythaitrainer.fragment.PlayFragment;

import app.util.ExerciseFileNames;
import app.workout.listeners.ReadyAudioListener;

import java.io.File;
import java.util.LinkedList;
import java.util.Locale;

public final class AudioPlayer {
    public TextToSpeech tts;
    public MediaPlayer mediaPlayer;
    /**
     * Used first-in, first-out: enqueue appends at the tail and playNext pops from the head.
     */
    public LinkedList<String> queue;
    public Context context;
    public Locale locale;
    public boolean ttsReady;
    public boolean useMaleVoice = false;
    /**
     * One-shot hook that is cleared after use. It must be a ReadyAudioListener whose activity is a
     * DoWorkoutActivity, or the casts in the poll throw.
     */
    public WorkoutResumeListener resumeListener = null;
    /**
     * While true, the poll neither starts items nor reports the drained queue, but it keeps
     * rescheduling itself.
     */
    public boolean paused = false;

    /**
     * new Handler() binds to the constructing thread's looper, so the constructor must run on a
     * looper thread; the poll, and the playNext calls it makes, then run on that thread.
     */
    public Handler handler;
    // Polls every 500 ms: plays the next queued item, or tells the "Ready" screen once the queue has drained.
    public Runnable playbackRunnable = new Runnable() {
        @Override
        public void run() {
            if (!paused) {
                if (queue.size() > 0) {
                    if (!mediaPlayer.isPlaying() && !tts.isSpeaking()) {
                         playNext();
                    }
                } else {
                    if (!mediaPlayer.isPlaying() && !tts.isSpeaking()) {
                         if (resumeListener != null) {
                              FragmentActivity activity = (DoWorkoutActivity) ((ReadyAudioListener) resumeListener).activity;
                              PlayFragment fragment = (PlayFragment) activity.getSupportFragmentManager().findFragmentByTag("Ready");
                              if (fragment != null) {
                                   fragment.onAudioFinished();
                              }
                              resumeListener = null;
                         }
                    }
                }
            }
            // Re-posted unconditionally, so polling runs for the player's whole life, paused or
            // not.
            handler.postDelayed(this, 500);
        }
    };

    public AudioPlayer(Context context, String language) {
        ttsReady = false;
        handler = new Handler();
        this.context = context;
        queue = new LinkedList<>();
        mediaPlayer = new MediaPlayer();
        // Engine start-up is asynchronous; ttsReady starts false and is set only by
        // TtsInitListener.
        tts = new TextToSpeech(context, new TtsInitListener(this, language));
        locale = new Locale(language);
        // Starts the poll loop half a second after construction.
        handler.postDelayed(playbackRunnable, 500);
    }

    public interface WorkoutResumeListener {
    }

    public void enqueue(String exercise) {
        queue.add(exercise);
    }

    /**
     * Stops whatever is playing, drops every pending item and leaves only this one, which the next
     * poll starts within about 500 ms.
     */
    public void interruptAndPlay(String exercise) {
        if (tts != null && tts.isSpeaking()) {
            tts.stop();
        }
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        queue.clear();
        queue.add(exercise);
    }

    /**
     * Returns without effect if the queue is empty or either player is busy, so the poll and the
     * completion listener can both call it without overlapping clips.
     */
    public final void playNext() {
        String exercise;
        if (queue.isEmpty()) {
            return;
        }
        if (!mediaPlayer.isPlaying() && !tts.isSpeaking()) {
            try {
                if (queue.size() > 0) {
                    exercise = queue.pop();
                } else {
                    exercise = "";
                }
                // An empty item is consumed without playing anything.
                if (exercise.isEmpty()) {
                    return;
                }
                // For example, locale "en" with the female voice gives "audio/en/female/" plus the
                // mapped name plus ".mp3", resolved under getFilesDir().
                String audioFile = this.buildAudioDir() + "/" + ExerciseFileNames.toFileName(exercise) + ".mp3";
                boolean fileExists = false;
                try {
                    fileExists = new File(context.getFilesDir(), audioFile).exists();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (fileExists) {
                    // reset returns the player to the Idle state, the only state in which
                    // setDataSource is allowed, whether the previous clip ended or was stopped.
                    mediaPlayer.reset();

                    File file = new File(context.getFilesDir(), audioFile);
                    mediaPlayer.setDataSource(file.getAbsolutePath());
                    // prepare() is synchronous and blocks this thread while the file is loaded.
                    mediaPlayer.prepare();
                    mediaPlayer.start();

                    // The completion listener calls playNext, so the next item starts when this
                    // clip ends instead of waiting for the poll.
                    mediaPlayer.setOnCompletionListener(new AudioCompletionListener(this));
                } else {
                    // No recorded clip for this text: fall back to speech synthesis.
                    if (ttsReady) {
                        // QUEUE_ADD appends to the engine's own queue; the isSpeaking check at the
                        // top keeps it to one utterance at a time.
                        tts.speak(exercise, TextToSpeech.QUEUE_ADD, null, "");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // The item was already popped, so a file that fails to load is skipped, not
                // retried.
                Log.d("AudioAppManager", "Play Exception: " + e.toString());
            }
        }
    }

    /**
     * Builds "audio/<language>/<male|female>". The locale's language is cut to two letters, except
     * that a code containing "zh" is kept whole, and an empty code falls back to the device's
     * default language. For example, "fil" gives "audio/fi/female", and "" on a device set to "de"
     * gives "audio/de/female" while useMaleVoice is false.
     */
    public String buildAudioDir() {
        String language;
        StringBuilder path = new StringBuilder("audio/");

        if (!this.locale.getLanguage().contains("zh")) {
            language = this.locale.getLanguage();
            if (!language.isEmpty() && language.length() > 2) {
                language = language.substring(0, 2);
            } else if (language.isEmpty()) {
                language = Locale.getDefault().getLanguage();
                if (!language.isEmpty() && language.length() > 2) {
                    language = language.substring(0, 2);
                }
            }
        } else {
            language = this.locale.getLanguage();
        }

        path.append(language).append("/").append(useMaleVoice ? "male" : "female");
        return path.toString();
    }
}
