/*
 * Pager listener that toggles the owning detail activity's native-ad frame on page selection; the
 * scroll callbacks are left empty.
 */
package app.workout.listeners;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.velnevio.muaythaitrainer.activity.ui.workout.ExerciseDetailActivity;

public final class AdVisibilityPageListener implements ViewPager.OnPageChangeListener {
    /**
     * frameNativeAds is read from this activity on every selection, so it must be set before any
     * page is selected.
     */
    public final ExerciseDetailActivity activity;

    public AdVisibilityPageListener(ExerciseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    /**
     * Hides the native ad frame only when page 1 is selected; every other page shows it.
     */
    @Override
    public final void onPageSelected(int position) {
        View frameLayout;
        int visibility;


        // Positions are zero-based, so 1 is the second page; GONE also removes the frame's layout
        // space, unlike INVISIBLE.
        if (position == 1) {
            frameLayout = this.activity.frameNativeAds;
            visibility = View.GONE;
        } else {
            frameLayout = this.activity.frameNativeAds;
            visibility = View.VISIBLE;
        }
        frameLayout.setVisibility(visibility);
    }
}
