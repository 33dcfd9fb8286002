package app.workout.listeners;

import android.os.CountDownTimer;

import androidx.lifecycle.v_2;

import app.data.AudioPlayer;

import com.velnevio.muaythaitrainer.activity.ui.workout.DoWorkoutActivity;
import com.velnevio.muaythaitrainer.custom.CustomVideoView;
import com.velnevio.muaythaitrainer.fragment.PlayFragment;
import com.velnevio.muaythaitrainer.fragment.RestFragment;

import hb.r0_2;
import hb.s0_2;

import java.util.Calendar;

public final class PauseResumeObserver implements v_2, n8.d_2 {

    public final Object target;

    public PauseResumeObserver(Object target) {
        this.target = target;
    }

    // true stops timers, video and voice output; false resumes them
    @Override
    public final void d(Object obj) {
        // d needs a DoWorkoutActivity target, while j casts the same target to s0_2.a_2, so an
        // instance serves only one of the two callbacks.
        DoWorkoutActivity activity = (DoWorkoutActivity) this.target;
        Boolean isResting = (Boolean)obj;
        int i = DoWorkoutActivity.INITIAL_VALUE;
        if (isResting) {
            // Marks when the pause began so that resuming can add its length to pausedDuration;
            // this is tracked only while resting.
            if (activity.resting) {
                activity.restStartTime = Calendar.getInstance().getTimeInMillis();
            }

            // Either fragment may be absent. Failures are logged and swallowed so the voice coach
            // below is still paused.
            try {
                RestFragment restFragment = (RestFragment)activity.f0().E("Rest");
                if (restFragment != null) {
                    CountDownTimer restTimer = restFragment.countDownTimer;
                    if (restTimer != null) {
                        restTimer.cancel();
                    }

                    restFragment.mVideoView.pause();
                }

                PlayFragment readyFragment = (PlayFragment)activity.f0().E("Ready");
                if (readyFragment != null) {
                    CountDownTimer readyTimer = readyFragment.countDownTimer;
                    if (readyTimer != null) {
                        readyTimer.cancel();
                    }

                    CustomVideoView v = readyFragment.mVideoView;
                    if (v != null) {
                        // The completion listener is removed so no completion callback runs while
                        // playback is paused.
                        v.setOnCompletionListener(null);
                        readyFragment.mVideoView.pauseVideo();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            AudioPlayer coach = activity.voiceCoach;
            // The flag is set before speech and media are stopped.
            coach.paused = true;
            if (coach.tts.isSpeaking()) {
                coach.tts.stop();
            }

            coach = activity.voiceCoach;
            if (coach.mediaPlayer.isPlaying()) {
                coach.mediaPlayer.stop();
            }
        } else {
            if (activity.resting) {
                long now = Calendar.getInstance().getTimeInMillis();
                long pausedDuration = activity.pausedDuration;
                // Pauses add up. For example, a pause from 10,000 to 13,000 ms on top of a prior
                // 2,000 ms gives 5,000 ms.
                activity.pausedDuration = now - activity.restStartTime + pausedDuration;
            }

            try {
                RestFragment restFragment = (RestFragment)activity.f0().E("Rest");
                if (restFragment != null) {
                    restFragment.resetState();
                }

                PlayFragment readyFragment = (PlayFragment)activity.f0().E("Ready");
                if (readyFragment != null) {
                    readyFragment.onResumeReady();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Only the flag is cleared here; stopped speech or media is not replayed.
            activity.voiceCoach.paused = false;
        }

    }

    @Override
    public final void j(n8.i_2 task) {
        s0_2.a_2 callback = (s0_2.a_2) this.target;
        int i = r0_2.t;
        // Signals b with null; the task argument is not read.
        callback.b.d(null);
    }
}
