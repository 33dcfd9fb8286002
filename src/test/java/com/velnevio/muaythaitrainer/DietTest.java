/*
 * Covers the 30-day diet screens: DietActivity lists the days, MealDetailActivity shows one day's
 * meals and ShoppingListActivity splits the products into weekly tabs. The three share state
 * through the default SharedPreferences, under keys such as IS_DONE_DIET plus a day number,
 * STANDARD_DIET, PAGER_SAVED and SHOPPING_OK_ plus an id. Each test therefore writes through one
 * screen and checks the result in a fresh activity built from the same intent. The row helpers
 * idle the main looper first, so the RecyclerView holders exist before lookup.
 */
package com.velnevio.muaythaitrainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velnevio.muaythaitrainer.activity.ui.diet.DietActivity;
import com.velnevio.muaythaitrainer.activity.ui.diet.MealDetailActivity;
import com.velnevio.muaythaitrainer.activity.ui.diet.ShoppingListActivity;
import com.velnevio.muaythaitrainer.activity.ui.main.YogaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ui.ShoppingListFragment;

/** Diet: the 30-day plan (main screen's toolbar item), the meals of a day and the shopping list. */
@RunWith(RobolectricTestRunner.class)
public class DietTest extends AppTest {

    /**
     * The default preferences file is the store the screens are expected to read and write, so
     * tests seed and inspect it directly here.
     */
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Idling lets the adapter bind and lay out its rows; findViewHolderForAdapterPosition returns
     * null for a position that is not bound, and the call on it would then fail.
     */
    private static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Goes from the main screen's nav_diet item to the diet list, taps the third row, marks that
     * day done and builds the list again. Row index 2 becomes DAY 3, so rows are zero-based while
     * day numbers start at 1. One done day gives progress 1 and 30 − 1 = 29 days left.
     */
    @Test
    public void markingDayThreeDoneShowsItDoneAndCountsIt() {
        YogaActivity main = Robolectric.buildActivity(YogaActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.nav_diet);
        Intent toDiet = shadowOf(main).getNextStartedActivity();
        assertEquals(DietActivity.class.getName(), toDiet.getComponent().getClassName());

        DietActivity diet = Robolectric.buildActivity(DietActivity.class, toDiet).setup().get();
        assertEquals(30, diet.mMealRc.getAdapter().getItemCount());
        MyWorkoutTest.click(row(diet.mMealRc, 2));
        Intent toDay = shadowOf(diet).getNextStartedActivity();
        assertEquals(3, toDay.getIntExtra("DAY", 0));

        MealDetailActivity day = Robolectric.buildActivity(MealDetailActivity.class, toDay).setup().get();
        assertEquals("Day 3", day.getTitle().toString());
        // The done button is expected to record the day and close the screen; under Robolectric,
        // isFinishing is the visible sign of the close.
        day.findViewById(R.id.img_meal_done).performClick();
        assertTrue(day.isFinishing());

        // Reusing the intent rebuilds the list from stored state, so the checks below pass only if
        // the done flag was saved to preferences, not just held by the finished activity.
        DietActivity again = Robolectric.buildActivity(DietActivity.class, toDiet).setup().get();
        assertEquals(View.VISIBLE, row(again.mMealRc, 2).findViewById(R.id.img_diet_done).getVisibility());
        // Day 2 was never marked, so its done mark must stay INVISIBLE; the assertion compares
        // exactly, so GONE would also fail it.
        assertEquals(View.INVISIBLE, row(again.mMealRc, 1).findViewById(R.id.img_diet_done).getVisibility());
        assertEquals(1, again.mProgressDiet.getProgress());
        assertEquals("29 days left", again.mProgressTxt.getText().toString());
    }

    /**
     * Seeds all thirty flags, IS_DONE_DIET1 through IS_DONE_DIET30, before the list opens. The
     * list must then offer a reset in a dialog, and confirming it clears the flags and restarts
     * the screen with an empty bar.
     */
    @Test
    public void thirtyDoneDaysAskToResetAndOkClearsThem() {
        for (int i = 1; i <= 30; i++) {
            // commit() writes synchronously, so every flag is stored before DietActivity reads
            // them during setup.
            prefs().edit().putBoolean("IS_DONE_DIET" + i, true).commit();
        }
        DietActivity full = Robolectric.buildActivity(DietActivity.class).setup().get();
        // The latest dialog is expected to be an AndroidX AlertDialog, and its positive button is
        // what starts the reset.
        MyWorkoutTest.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        // Day 30's flag was the last one written; it stands as the sample for the whole cleared
        // set.
        assertFalse(prefs().getBoolean("IS_DONE_DIET30", false));
        // the screen is opened again, with an empty bar
        assertTrue(full.isFinishing());
        // Builds the restart intent taken from the finishing screen into a new activity. Its
        // progress of 0 and "30 days left" show that every day counts as undone.
        DietActivity diet = Robolectric.buildActivity(DietActivity.class, shadowOf(full).getNextStartedActivity()).setup().get();
        assertEquals(0, diet.mProgressDiet.getProgress());
        assertEquals("30 days left", diet.mProgressTxt.getText().toString());
    }

    /**
     * Day 1 lists four meals. Choosing the vegetarian radio stores STANDARD_DIET as false and
     * rebinds the rows, so the first meal, Oat porridge, swaps milk for soy milk in its recipe.
     */
    @Test
    public void switchingToVegetarianListsTheVegetarianMeals() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MealDetailActivity.class).putExtra("DAY", 1);
        MealDetailActivity day = Robolectric.buildActivity(MealDetailActivity.class, intent).setup().get();
        assertEquals(4, day.mealsList.getAdapter().getItemCount());
        // The recipe is one string in which each ingredient starts with a dash and ends with a
        // newline, the last one included.
        assertEquals("-50 g oats\n-200 ml milk\n-1 banana\n", text(row(day.mealsList, 0), R.id.txt_recipes));

        day.vegetarianRadio.performClick();
        assertFalse(prefs().getBoolean("STANDARD_DIET", true));
        assertEquals("Oat porridge", text(row(day.mealsList, 0), R.id.txt_meal_name));
        assertEquals("-50 g oats\n-200 ml soy milk\n-1 banana\n", text(row(day.mealsList, 0), R.id.txt_recipes));
    }

    /**
     * Opens the shopping list from the diet screen, moves to the third week, ticks its second
     * product and reopens the list with the same intent. The page index must come back from
     * PAGER_SAVED, and the tick from its SHOPPING_OK_ key. So Tuna stays checked and the first
     * product stays unchecked.
     */
    @Test
    public void aCheckedProductStaysCheckedWhenTheWeekIsReopened() {
        DietActivity diet = Robolectric.buildActivity(DietActivity.class).setup().get();
        MyWorkoutTest.click(diet.findViewById(R.id.btn_shopping_list));
        Intent toList = shadowOf(diet).getNextStartedActivity();
        ShoppingListActivity list = Robolectric.buildActivity(ShoppingListActivity.class, toList).setup().get();
        // Only the last label is checked; tab index 4 must carry "Week 5".
        assertEquals(5, list.tabLayout.getTabCount());
        assertEquals("Week 5", list.tabLayout.getTabAt(4).getText().toString());

        list.viewPager.setCurrentItem(2);
        assertEquals(2, prefs().getInt("PAGER_SAVED", 0));
        // Each row of the product list is itself the CheckBox, so the row view is cast directly.
        CheckBox product = (CheckBox) row(week(list, 2).productList, 1);
        assertEquals("Tuna", product.getText().toString());
        product.performClick();
        // The tick is expected to be stored as soon as it is clicked, not when the screen is left.
        assertTrue(prefs().getBoolean("SHOPPING_OK_201", false));

        ShoppingListActivity reopened = Robolectric.buildActivity(ShoppingListActivity.class, toList).setup().get();
        // An extra idle lets the restored pager position and its fragments settle before
        // getCurrentItem is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, reopened.viewPager.getCurrentItem());
        assertTrue(((CheckBox) row(week(reopened, 2).productList, 1)).isChecked());
        assertFalse(((CheckBox) row(week(reopened, 2).productList, 0)).isChecked());
    }

    /**
     * Finds a week's page by the tag FragmentPagerAdapter gives its fragments:
     * "android:switcher:", then the pager id, then the page index. The lookup returns null if that
     * page has not been created, so the looper is idled first.
     */
    private static ShoppingListFragment week(ShoppingListActivity activity, int page) {
        shadowOf(Looper.getMainLooper()).idle();
        return (ShoppingListFragment) activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_products + ":" + page);
    }
}
