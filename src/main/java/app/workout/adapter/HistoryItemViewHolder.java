/*
 * Caches the views of one history row, looked up once by id, so HistoryAdapter only sets text,
 * tint and image when binding an entry.
 */
package app.workout.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velnevio.muaythaitrainer.R;

public final class HistoryItemViewHolder extends RecyclerView.ViewHolder {
    public TextView txt_time,
            txt_program_name,
            txt_calories,
            txt_duration;
    /**
     * The status icon receives a blue or gray color filter; the other icon is the Glide target for
     * the entry's image.
     */
    public ImageView img_history_status,
            img_history_icon;

    public HistoryItemViewHolder(View view) {
        super(view);
        txt_time = view.findViewById(R.id.txt_time);
        txt_duration = view.findViewById(R.id.txt_duration);
        txt_program_name = view.findViewById(R.id.txt_program_name);
        txt_calories = view.findViewById(R.id.txt_calories);
        img_history_status = view.findViewById(R.id.img_history_status);
        img_history_icon = view.findViewById(R.id.img_history_icon);
    }
}
