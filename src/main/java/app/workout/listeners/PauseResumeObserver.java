/*
 * Reacts to the workout's paused flag by freezing or restarting the screens of a
 * DoWorkoutActivity. Pausing stamps the start of a rest pause, cancels the Rest and Ready
 * fragments' countdowns, pauses their videos and silences the coach's speech and sound. Resuming
 * adds the elapsed pause to the activity's running total, hands each fragment its own resume
 * method and clears the coach's pause flag. Fragment work sits in try blocks, so a failure there
 * is only printed and the audio steps still run.
 */
package app.workout.listeners;

import android.os.CountDownTimer;

import androidx.lifecycle.Observer;

import app.data.AudioPlayer;

import com.velnevio.muaythaitrainer.activity.ui.workout.DoWorkoutActivity;
import com.velnevio.muaythaitrainer.custom.CustomVideoView;
import com.velnevio.muaythaitrainer.fragment.PlayFragment;
import com.velnevio.muaythaitrainer.fragment.RestFragment;


import java.util.Calendar;

public final class PauseResumeObserver implements Observer<Object> {

    public final Object target;

    public PauseResumeObserver(Object target) {
        this.target = target;
    }

    // true stops timers, video and voice output; false resumes them
    @Override
    public final void onChanged(Object obj) {
        // The target is the DoWorkoutActivity whose screens are paused or resumed.
        DoWorkoutActivity activity = (DoWorkoutActivity) this.target;
        Boolean paused = (Boolean)obj;
        if (paused) {
            if (activity.isResting) {
                // Only rest periods track pause time; the resume branch later adds now minus this
                // stamp to pausedDuration.
                activity.pauseStartTime = Calendar.getInstance().getTimeInMillis();
            }

            try {
                // Fragments are looked up by tag each time, so either one may be absent and is
                // skipped when null.
                RestFragment restFragment = (RestFragment)activity.getSupportFragmentManager().findFragmentByTag("Rest");
                if (restFragment != null) {
                    CountDownTimer restTimer = restFragment.countDownTimer;
                    if (restTimer != null) {
                        restTimer.cancel();
                    }

                    restFragment.mVideoView.pause();
                }

                PlayFragment readyFragment = (PlayFragment)activity.getSupportFragmentManager().findFragmentByTag("Ready");
                if (readyFragment != null) {
                    CountDownTimer readyTimer = readyFragment.countDownTimer;
                    if (readyTimer != null) {
                        readyTimer.cancel();
                    }

                    CustomVideoView v = readyFragment.mVideoView;
                    if (v != null) {
                        // With the completion listener cleared, a completion event during the
                        // pause runs no fragment code.
                        v.setOnCompletionListener(null);
                        readyFragment.mVideoView.pauseVideo();
                    }
                }
            } catch (Exception e) {
                // Any exception, such as a fragment of the wrong type under a tag, is printed and
                // swallowed so the audio shutdown below still runs.
                e.printStackTrace();
            }

            AudioPlayer coach = activity.ttsHelper;
            // paused is raised here and cleared only in the resume branch; speech and the sound
            // player are stopped only if active.
            coach.paused = true;
            if (coach.tts.isSpeaking()) {
                coach.tts.stop();
            }

            coach = activity.ttsHelper;
            if (coach.mediaPlayer.isPlaying()) {
                coach.mediaPlayer.stop();
            }
        } else {
            if (activity.isResting) {
                long now = Calendar.getInstance().getTimeInMillis();
                long pausedDuration = activity.pausedDuration;
                // E.g. a pause stamped at 10,000 ms, resumed at 25,000 ms, with 5,000 ms already
                // stored gives 20,000 ms; pauses accumulate rather than replace.
                activity.pausedDuration = now - activity.pauseStartTime + pausedDuration;
            }

            try {
                RestFragment restFragment = (RestFragment)activity.getSupportFragmentManager().findFragmentByTag("Rest");
                if (restFragment != null) {
                    // Resume is delegated to each fragment; the timers cancelled above are not
                    // restarted in this class.
                    restFragment.resetState();
                }

                PlayFragment readyFragment = (PlayFragment)activity.getSupportFragmentManager().findFragmentByTag("Ready");
                if (readyFragment != null) {
                    readyFragment.onResumeReady();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Speech and sound stopped on pause are not restarted here; only the flag is cleared.
            activity.ttsHelper.paused = false;
        }

    }
}
