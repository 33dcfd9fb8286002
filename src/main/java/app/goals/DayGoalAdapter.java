/*
 * A RecyclerView adapter for a fixed strip of seven day cells, each showing a day name and a
 * day-of-month taken from two parallel lists. The cell at selectedIndex gets a highlighted circle,
 * and days flagged in dayCompleted lose their number and are disabled; the flags array can be
 * replaced from outside, followed by notifyDataSetChanged. Context is captured when a holder is
 * created and then used while binding to load backgrounds. Every cell click opens the history
 * screen through HistoryButtonListener.
 */
package app.goals;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velnevio.muaythaitrainer.R;

import java.util.ArrayList;
import java.util.List;

public final class DayGoalAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * -1 matches no position in 0..6, so no cell is highlighted until this is set.
     */
    public int selectedIndex = -1;
    public DayGoalListener listener;
    public List<String> dayNumbers;
    public List<String> dayNames;
    public boolean[] dayCompleted;

    public DayGoalAdapter(ArrayList dayNames, ArrayList dayNumbers, DayGoalListener listener) {
        this.dayNames = dayNames;
        this.dayNumbers = dayNumbers;
        // Ten slots cover all seven positions; all false means no day shows as completed until the
        // array is replaced.
        this.dayCompleted = new boolean[10];
        this.listener = listener;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DayViewHolder dayViewHolder = (DayViewHolder)viewHolder;
        dayViewHolder.dayNameView.setText(dayNames.get(position));
        dayViewHolder.dayOfMonthView.setText(dayNumbers.get(position));
        // Both branches set a background because recycled views would otherwise keep the circle
        // from their previous position.
        if (position == selectedIndex) {
            dayViewHolder.dayOfMonthView.setBackground(context.getDrawable(R.drawable.background_text_circle_now));
        } else {
            dayViewHolder.dayOfMonthView.setBackground(context.getDrawable(R.drawable.background_text_circle));
        }

        boolean completed = dayCompleted[position];
        // A completed day overwrites the number set above with empty text; the else branch
        // re-enables views that a recycled holder may have left disabled.
        if (completed) {
            dayViewHolder.dayOfMonthView.setText("");
            dayViewHolder.dayOfMonthView.setEnabled(false);
        } else {
            dayViewHolder.dayOfMonthView.setEnabled(true);
        }

        // The click does the same thing for every position; the position is not passed on.
        dayViewHolder.itemView.setOnClickListener(new HistoryButtonListener(this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.day_goal_item_layout, parent, false);
        // The context is kept for getDrawable in onBindViewHolder, which RecyclerView only calls
        // on a holder it has already created.
        context = parent.getContext();
        return new DayViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        // The count is fixed at seven, so dayNames and dayNumbers must each hold at least seven
        // items or get() throws IndexOutOfBoundsException.
        return 7;
    }

    public final class DayViewHolder extends RecyclerView.ViewHolder {

        public TextView dayNameView;
        public TextView dayOfMonthView;

        public DayViewHolder(View itemView) {
            super(itemView);
            dayNameView = (TextView)itemView.findViewById(R.id.txt_day_name);
            dayOfMonthView = (TextView)itemView.findViewById(R.id.txt_day_of_month);
        }
    }
}
