/*
 * Holds the inflated footer row as a whole; ProgramAdapter toggles its visibility and sets its
 * click listener.
 */
package app.workout.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FooterViewHolder extends RecyclerView.ViewHolder {
    public final View footerView;

    public FooterViewHolder(View view) {
        super(view);

        this.footerView = view;
    }
}
