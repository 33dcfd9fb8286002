/*
 * Checks the explore tab of YogaActivity and the see-all screen it leads to. The explore list is a
 * grid RecyclerView of section headers, course cards and footers built from the course data;
 * full-width rows span both columns and cards take one. Each tap is checked by the intent it
 * starts. A course opens either ProgramActivity with a PLAN course or PreviewActivity with PLAN
 * and DAY_NUMBER 0. A footer opens ExploreDetailActivity with a PLAN_MORE list.
 */
package com.velnevio.muaythaitrainer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velnevio.muaythaitrainer.activity.ExploreDetailActivity;
import com.velnevio.muaythaitrainer.activity.PreviewActivity;
import com.velnevio.muaythaitrainer.activity.ui.main.YogaActivity;
import com.velnevio.muaythaitrainer.activity.ui.workout.ProgramActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.model.Course;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest extends AppTest {

    // header, items, footer of the six sections: 1-3, 4-7, 8-11, 12-15, 16-21 (4 shown), 22-29 (4 shown)
    static final int FIRST_GRID_ITEM = 6, MIX_STYLE_FOOTER = 28;

    /**
     * Navigates the main screen's NavController to the explore destination, then idles so the
     * fragment and its list exist before the view lookup.
     */
    RecyclerView openExplore(YogaActivity activity) {
        activity.navController.navigate(R.id.nav_explore);
        shadowOf(getMainLooper()).idle();
        return activity.findViewById(R.id.rc_explore);
    }

    /**
     * Scrolls first, because RecyclerView keeps holders only for laid-out rows; positions such as
     * 28 or 29 start off screen and would otherwise give a null holder.
     */
    View itemAt(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void sectionsFillFromTheCourseDataAndTapsRouteByType() {
        YogaActivity activity = Robolectric.buildActivity(YogaActivity.class).setup().get();
        RecyclerView list = openExplore(activity);
        // The adapter must hold 35 rows in all, headers and footers included.
        assertEquals(35, list.getAdapter().getItemCount());
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) list.getLayoutManager()).getSpanSizeLookup();
        // Positions 1 and 5 fill the row with span 2, while the card at position 6 takes a single
        // span.
        assertEquals(2, spans.getSpanSize(1));
        assertEquals(2, spans.getSpanSize(5));
        assertEquals(1, spans.getSpanSize(FIRST_GRID_ITEM));
        assertEquals(activity.getString(R.string.txt_training), ((TextView) itemAt(list, 0)).getText().toString());
        assertEquals(activity.getString(R.string.txt_fit_quick), ((TextView) itemAt(list, 29)).getText().toString());
        // Row 10 must exist but be GONE, while the mix-style footer at 28 stays VISIBLE.
        assertEquals(View.GONE, itemAt(list, 10).getVisibility());
        assertEquals(View.VISIBLE, itemAt(list, MIX_STYLE_FOOTER).getVisibility());

        // Position 1 is course 1 and opens ProgramActivity, while the card at 6 is course 4 and
        // opens PreviewActivity at day 0; the screen that opens depends on the course.
        itemAt(list, 1).performClick();
        Intent program = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProgramActivity.class.getName(), program.getComponent().getClassName());
        assertEquals(1, (int) ((Course) program.getParcelableExtra("PLAN")).getCourseId());

        itemAt(list, FIRST_GRID_ITEM).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(4, (int) ((Course) preview.getParcelableExtra("PLAN")).getCourseId());
        assertEquals(0, preview.getIntExtra("DAY_NUMBER", -1));
    }

    /**
     * The mix-style footer must send six courses as PLAN_MORE, and the detail screen then shows
     * eight rows for them.
     */
    @Test
    public void seeAllOpensTheDetailListWhichRoutesTheSameWay() {
        YogaActivity activity = Robolectric.buildActivity(YogaActivity.class).setup().get();
        itemAt(openExplore(activity), MIX_STYLE_FOOTER).performClick();
        Intent seeAll = shadowOf(activity).getNextStartedActivity();
        ArrayList<Course> more = seeAll.getParcelableArrayListExtra("PLAN_MORE");
        assertEquals(6, more.size());

        ExploreDetailActivity detail = Robolectric.buildActivity(ExploreDetailActivity.class, seeAll).setup().get();
        assertEquals(activity.getString(R.string.txt_mix_style), detail.getTitle().toString());
        RecyclerView list = detail.findViewById(R.id.rc_detail_explore);
        assertEquals(8, list.getAdapter().getItemCount());

        // Row 1 is course 16 and opens PreviewActivity at day 0, and row 6 opens ProgramActivity;
        // both screens open by course, the same way as in the main list.
        itemAt(list, 1).performClick();
        Intent preview = shadowOf(detail).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(16, (int) ((Course) preview.getParcelableExtra("PLAN")).getCourseId());
        assertEquals(0, preview.getIntExtra("DAY_NUMBER", -1));

        itemAt(list, 6).performClick();
        Intent program = shadowOf(detail).getNextStartedActivity();
        assertEquals(ProgramActivity.class.getName(), program.getComponent().getClassName());
    }
}
