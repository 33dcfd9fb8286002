/*
 * Caches the title TextView of a section header row so ProgramAdapter.onBindHeaderViewHolder can
 * set the section title on it.
 */
package app.workout.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velnevio.muaythaitrainer.R;

public final class TitleViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;

    public TitleViewHolder(View view) {
        super(view);

        titleView = view.findViewById(R.id.txt_title_plan);
    }
}
