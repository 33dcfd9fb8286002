package app.workout.listeners;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.velnevio.muaythaitrainer.activity.ui.workout.ExerciseDetailActivity;

public final class AdVisibilityPageListener implements ViewPager.OnPageChangeListener {
    public final ExerciseDetailActivity activity;

    public AdVisibilityPageListener(ExerciseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int i, float f, int px) {
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    /**
     * Hides the native ad frame only when the argument is 1; every other value shows it.
     */
    @Override
    public final void onPageSelected(int i) {
        View frameLayout;
        int visibility;


        if (i == 1) {
            frameLayout = this.activity.frameNativeAds;
            visibility = View.GONE;
        } else {
            frameLayout = this.activity.frameNativeAds;
            visibility = View.VISIBLE;
        }
        frameLayout.setVisibility(visibility);
    }
}
