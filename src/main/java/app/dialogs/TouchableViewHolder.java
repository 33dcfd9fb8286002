/*
 * Row holder callbacks; DemoSwipeCallback.clearView calls onItemClear when a drag ends.
 */
package app.dialogs;

public interface TouchableViewHolder {
    void onItemSelected();
    void onItemClear();
}
