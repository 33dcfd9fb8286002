/*
 * Supplies two fixed pages for a workout: position 0 builds a VideoDemoFragment with the demo URL
 * and position 1 builds a VideoYtFragment with the video URL, each passed in a fragment-arguments
 * Bundle.
 */
package app.workout.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.velnevio.muaythaitrainer.fragment.VideoDemoFragment;
import com.velnevio.muaythaitrainer.fragment.VideoYtFragment;

public final class WorkoutPagerAdapter extends FragmentPagerAdapter {
    /**
     * These are read when getItem builds a page, not at construction.
     */
    public String demoUrl, videoUrl;

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles follow the same position order as getItem.
        return position == 0 ? "Animation" : "Video";
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 1, including 0, falls through to the demo page.
        if (position == 1) {
            Fragment videoYtFragment = new VideoYtFragment();
            Bundle bundle = new Bundle();
            bundle.putString("video_url", videoUrl);
            videoYtFragment.setArguments(bundle);
            return videoYtFragment;
        }
        Fragment videoDemoFragment = new VideoDemoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("video_demo", demoUrl);
        videoDemoFragment.setArguments(bundle);
        return videoDemoFragment;
    }

    public WorkoutPagerAdapter(FragmentManager fragmentManager, String demoUrl, String videoUrl) {
        super(fragmentManager);
        this.demoUrl = demoUrl;
        this.videoUrl = videoUrl;
    }

    @Override
    public int getCount() {
        return 2;
    }

}
