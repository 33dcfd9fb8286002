/*
 * Shows each ItemList as a day card titled with the day string and its position plus one, with the
 * exercise count, the minutes and a calorie estimate scaled by the stored weight. Rows before
 * completedCount get a check mark and medal icon 1, and days without items get icon 2 and hide
 * time and calories. onCreateViewHolder captures the context and preferences that binding reads. A
 * tap on a row goes through the listener, cast to ProgramActivity, which decides whether the day
 * opens.
 */
package app.workout.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.activity.ui.workout.ProgramActivity;

import java.util.List;

import app.data.AppPreferences;
import app.model.ItemList;

public final class DayListAdapter extends RecyclerView.Adapter {
    /**
     * Indexed by status: 0 for a day with items that is not yet completed, 1 for a completed day,
     * and 2 for a day with no items.
     */
    public int[] medalIcons = new int[] {
            R.drawable.ic_medal_1, R.drawable.ic_medal_2,
            R.drawable.ic_tea_cup };

    /**
     * Set in onCreateViewHolder together with prefs; binding reads both, which works because
     * RecyclerView creates a holder before it binds one.
     */
    public Context context;

    public List<ItemList> days;
    public ProgramListener listener;
    public AppPreferences prefs;
    /**
     * Number of leading days treated as done: a row whose position is below this value gets the
     * check mark and medal icon 1.
     */
    public int completedCount;

    public DayListAdapter(List<ItemList> days,
                          int completedCount, ProgramListener listener) {
        this.days = days;
        this.listener = listener;
        this.completedCount = completedCount;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        context = parent.getContext();
        prefs = AppPreferences.getInstance(context);
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.day_item_layout, parent, false);
        return new DayCardViewHolder(view);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == RecyclerView.NO_POSITION)
            return;
        DayCardViewHolder v = (DayCardViewHolder) holder;

        ItemList day = days.get(position);
        v.titleView.setText(context.getString(
                R.string.txt_day) + " " + (position + 1));
        // This text is overwritten below when the day has items, so the subtitle stays only on
        // days without items.
        v.focusView.setText(day.subtitle);
        if (day.items.size() > 0) {
            v.timeView.setVisibility(View.VISIBLE);
            v.caloriesView.setVisibility(View.VISIBLE);

            // The estimate scales with totalCount and with the stored weight. For example,
            // totalCount 30 and weight 78 give 30 / 60 * 800 = 400, then 400 * 78 / 65 = 480,
            // shown as "480 cal" after truncation to int.
            float calories = day.totalCount / 60f * 800f;
            calories = (prefs.getStoredWeight() / 65f) * calories;

            v.focusView.setText(new StringBuilder().append(day.pageCount).
                    append(" ").append(context.getString(R.string.td_exercise)).toString());
            v.timeView.setText(new StringBuilder().append(day.totalCount).
                    append(" ").append(context.getString(R.string.minutes)).toString());
            v.caloriesView.setText(new StringBuilder().append((int) calories).
                    append(" cal").toString());

            if (position < completedCount) {
                v.statusIcon.setImageResource(medalIcons[1]);
            }
            else
                v.statusIcon.setImageResource(medalIcons[0]);
        }
        else {
            v.statusIcon.setImageResource(medalIcons[2]);
            v.timeView.setVisibility(View.GONE);
            v.caloriesView.setVisibility(View.GONE);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to 60
        // by 60 pixels here first.
        Drawable img = context.getResources().getDrawable(R.drawable.ic_baseline_done_24);
        img.setBounds(0, 0, 60, 60);
        // Recycled holders keep their old drawables, so the else branch clears the check mark on
        // rows that are not completed.
        if (position < completedCount) {
            v.titleView.setCompoundDrawables(null, null, img, null);
            v.titleView.setCompoundDrawablePadding(5);
        }
        else
            v.titleView.setCompoundDrawables(null, null, null, null);
    }

    @Override
    public final int getItemCount() {
        return days.size();
    }

    /**
     * Implemented by {@link ProgramActivity}, which the adapter casts it to.
     */
    public interface ProgramListener {
    }


    public final class DayCardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView titleView, focusView, caloriesView, timeView;
        public ImageView statusIcon;

        public DayCardViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.txt_day_name);
            focusView = view.findViewById(R.id.txt_day_focus);
            caloriesView = view.findViewById(R.id.txt_day_calories);
            timeView = view.findViewById(R.id.txt_day_time);
            ImageView importBtn = view.findViewById(R.id.img_detail);
            statusIcon = view.findViewById(R.id.img_day_status);

            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View v) {
            // getAdapterPosition returns NO_POSITION for a row whose update is still pending, and
            // such taps are ignored.
            int index = getAdapterPosition();

            if (index == RecyclerView.NO_POSITION)
                return;

            ItemList day = days.get(index);

            if (listener != null) {
                // The listener is cast to ProgramActivity, which holds both the day counter and
                // startDay.
                ProgramActivity activity = (ProgramActivity) listener;
                int completedDayCount = activity.dayNumber;
                // Uses the activity's dayNumber, not this adapter's count. With 3
                // completed, days 0–3 open and day 4 onward shows a toast.
                if (index < completedDayCount + 1)
                    activity.startDay(index);
                else {
                    Toast.makeText(activity, activity.getString(R.string.txt_please_finish_workout), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
