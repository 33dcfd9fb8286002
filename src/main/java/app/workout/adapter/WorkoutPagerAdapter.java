package app.workout.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.velnevio.muaythaitrainer.fragment.VideoDemoFragment;
import com.velnevio.muaythaitrainer.fragment.VideoYtFragment;

/**
 * Two fixed pages: position 0 is the animation demo and position 1 is the video.
 */
public final class WorkoutPagerAdapter extends FragmentPagerAdapter {
    public String demoUrl, videoUrl;

    @Override
    public CharSequence getPageTitle(int i) {
        return i == 0 ? "Animation" : "Video";
    }

    @Override
    public Fragment getItem(int i) {
        // Any position other than 1 falls through to the demo page, matching getPageTitle's
        // default.
        if (i == 1) {
            String str = this.videoUrl;
            Fragment videoYtFragment = new VideoYtFragment();
            Bundle bundle = new Bundle();
            // The argument keys "video_url" and "video_demo" must match what each fragment reads.
            bundle.putString("video_url", str);
            videoYtFragment.setArguments(bundle);
            return videoYtFragment;
        }
        String str2 = this.demoUrl;
        Fragment videoDemoFragment = new VideoDemoFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("video_demo", str2);
        videoDemoFragment.setArguments(bundle2);
        return videoDemoFragment;
    }

    public WorkoutPagerAdapter(FragmentManager fragmentManager, String str, String str2) {
        super(fragmentManager);
        this.demoUrl = str;
        this.videoUrl = str2;
    }

    @Override
    public int getCount() {
        // Must agree with the two cases in getItem and getPageTitle.
        return 2;
    }

}
