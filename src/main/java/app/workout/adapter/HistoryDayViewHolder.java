/*
 * Caches the four text views of a history section header so HistoryAdapter can fill in the title,
 * workout count, calorie total and mm:ss total on each bind without repeated lookups.
 */
package app.workout.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velnevio.muaythaitrainer.R;

public final class HistoryDayViewHolder extends RecyclerView.ViewHolder {
    public TextView txt_time,
            txt_total_workout,
            txt_calories,
            txt_day_name;

    public HistoryDayViewHolder(View view) {
        super(view);
        txt_day_name = view.findViewById(R.id.txt_day_name);
        txt_time = view.findViewById(R.id.txt_time);
        txt_calories = view.findViewById(R.id.txt_calories);
        txt_total_workout = view.findViewById(R.id.txt_total_workout);
    }
}
