/*
 * One observer class serving two feeds, chosen by kind. Kind 0 treats each value as a music on/off
 * flag for the workout activity and starts or releases its looping background player. Any other
 * kind treats the value as a tracking entry and pushes weight and height into the BMI fragment's
 * gauge, then refreshes its status and BMI labels.
 */
package app.workout.listeners;

import android.media.MediaPlayer;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.model.TrackEntry;

import com.velnevio.muaythaitrainer.activity.ui.workout.DoWorkoutActivity;
import com.velnevio.muaythaitrainer.custom.BMIView;
import com.velnevio.muaythaitrainer.fragment.BMIFragment;

public final class MusicAndBmiObserver implements Observer<Object> {

    /**
     * Picks the branch in onChanged: 0 is music, every other value is BMI, and it must match the
     * type of owner.
     */
    public final int kind;
    /**
     * Either a DoWorkoutActivity or a BMIFragment, cast according to kind, so a mismatch throws
     * ClassCastException.
     */
    public final Object owner;

    public MusicAndBmiObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0: {
                DoWorkoutActivity activity = (DoWorkoutActivity) this.owner;
                Boolean isEnabled = (Boolean) obj;
                if (isEnabled) {
                    MediaPlayer player = activity.backgroundMusicPlayer;
                    // The earlier player is released before a new one is created, so the old track
                    // stops before the new one starts.
                    if (player != null) {
                        player.release();
                    }

                    // The saved track name, defaulting to song_1, is resolved at runtime to a raw
                    // resource id in this package.
                    int songId = activity.getResources().getIdentifier(activity.settings.preferences.getString("BACK_GROUND_MUSIC", "song_1"), "raw", activity.getPackageName());
                    activity.backgroundMusicPlayer = MediaPlayer.create(activity, songId);
                    player = activity.backgroundMusicPlayer;
                    player.setLooping(true);
                    player = activity.backgroundMusicPlayer;
                    player.setVolume(activity.settings.getMusicVolume(), activity.settings.getMusicVolume());
                    activity.backgroundMusicPlayer.start();
                } else {
                    if (activity.backgroundMusicPlayer != null) {
                        MediaPlayer current = activity.backgroundMusicPlayer;
                        current.release();
                    }
                }

            }
            break;
            default: {
                BMIFragment fragment = (BMIFragment) this.owner;
                TrackEntry trackEntry = (TrackEntry) obj;
                BMIView bmiView = fragment.bmiView;
                bmiView.weight = trackEntry.weight;
                // Each field change is followed by invalidate so the gauge redraws with the new
                // value.
                bmiView.invalidate();
                BMIView view = fragment.bmiView;
                // Height is divided by 100 to give metres for the Kg/m2 result, e.g. 175 becomes
                // 1.75; weight is copied unchanged.
                view.height = trackEntry.height / 100.0F;
                view.invalidate();

                // Read only after both fields are set, so the description reflects the new weight
                // and height together.
                fragment.mBmiStatus.setText(fragment.bmiView.getBodyDescription());
                TextView bmiCal = fragment.mBmiCal;
                // %.1f rounds to one decimal, e.g. 22.857 shows as BMI: 22.9 (Kg/m2);
                // String.format uses the default locale, so the decimal mark may be a comma.
                String bmiText = String.format("BMI: %.1f (Kg/m2)", fragment.bmiView.getBmiValue());
                bmiCal.setText(bmiText);
            }
        }
    }
}
