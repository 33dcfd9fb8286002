/*
 * Each page selection overwrites PAGER_SAVED through the activity's shared editor. commit writes
 * before returning, so the position is stored even if the screen closes right after.
 */
package shopping;

import androidx.viewpager.widget.ViewPager;

import com.velnevio.muaythaitrainer.activity.ui.diet.ShoppingListActivity;

/**
 * Keeps the shopping list's week page under PAGER_SAVED, so the list reopens on it.
 */
public final class PagerSaveListener extends ViewPager.SimpleOnPageChangeListener {
    public final ShoppingListActivity activity;

    public PagerSaveListener(ShoppingListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.preferences.editor.putInt("PAGER_SAVED", position).commit();
    }
}
