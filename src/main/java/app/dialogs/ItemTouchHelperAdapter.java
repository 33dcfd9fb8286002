/*
 * Lets a drag helper move an adapter row from one position to another.
 */
package app.dialogs;

/**
 * An adapter whose rows DemoSwipeCallback can drag to a new place.
 */
public interface ItemTouchHelperAdapter {
    boolean onItemMove(int fromPosition, int toPosition);
}
