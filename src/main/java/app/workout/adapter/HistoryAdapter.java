/*
 * Renders one group of workout history entries as a section of a sectioned RecyclerView: a header
 * with the group's title and totals, then one row per entry. Rows show start time, name, mm:ss
 * duration, clamped calories, a status icon tinted by whether the entry passed, and an asset image
 * loaded with Glide. The header sums the same clamped calories and whole-second durations across
 * every entry, so row and header figures are computed alike. Row count and row binding both read
 * the workouts list directly, by size and by position.
 */
package app.workout.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velnevio.muaythaitrainer.R;

import app.model.Entry;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import calendarutils.CalendarUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * DefaultLocale covers the String.format calls made without a Locale argument.
 */
@SuppressLint({"DefaultLocale", "CheckResult"})
public final class HistoryAdapter extends Section {
    // Shared by every row; formats the start time as day, short month name and 24-hour time in the
    // device's default locale.
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM, HH:mm", Locale.getDefault());
    public Context context;
    public String title;
    public List<Entry> workouts;
    public ItemClickListener listener;

    public HistoryAdapter(Context context, String title, List<Entry> workouts, ItemClickListener listener) {
        // Layouts come from a static helper because instance members cannot be used before the
        // superclass constructor returns.
        super(layouts().build());
        this.workouts = workouts;
        this.title = title;
        this.context = context;
        this.listener = listener;
    }

    // Layouts for the workout rows and the day header.
    private static SectionParameters.Builder layouts() {
        SectionParameters.Builder builder = SectionParameters.builder();
        builder.itemResourceId(R.layout.history_item_layout);
        builder.headerResourceId(R.layout.history_day_item);
        return builder;
    }

    public interface ItemClickListener {
        void onItemClick(Entry historyEntry);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new HistoryItemViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HistoryDayViewHolder(view);

    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        HistoryItemViewHolder holder = (HistoryItemViewHolder) viewHolder;
        Entry entry = this.workouts.get(position);
        if (entry != null) {
            RequestOptions options = new RequestOptions();
            // Crops the image to fill the icon, then rounds its corners with a 16-pixel radius.
            options = options.transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(16)));
            // DateFormat.format accepts the numeric start time as epoch milliseconds.
            holder.txt_time.setText(dateFormat.format(entry.startTime));

            long endTime = entry.endTime;
            long startTime = entry.startTime;

            // The millisecond difference is truncated to whole seconds, e.g. 125,400 ms gives 125
            // s, then 2 min and 5 s, shown as "02:05"; 100 minutes or more prints three minute
            // digits.
            int seconds = (int) ((endTime - startTime) / 1000);
            int minutes = seconds / 60;
            seconds = seconds % 60;

            holder.txt_program_name.setText(entry.name);
            String time = String.format("%02d:%02d", minutes, seconds);
            holder.txt_duration.setText(time);
            // Uses the calorie value after Entry clamps it, the same figure the header adds up.
            holder.txt_calories.setText(String.format(
                    "%d kcal",
                    entry.getClampedCalories()
            ));
            // Passed entries tint the status icon a fixed blue; all others tint it gray.
            if (entry.passed)
                holder.img_history_status.setColorFilter(Color.parseColor("#0790FD"));
            else
                holder.img_history_status.setColorFilter(Color.GRAY);

            // The image file name comes from entry.image and is loaded from the app's assets
            // images folder.
            Glide.with(this.context).load(Uri
                    .parse(new StringBuilder()
                            .append("file:///android_asset/images/")
                            .append(entry.image).toString())).apply(options).into(holder.img_history_icon);

        }
        // A new listener is created for each bound row, carrying this section and the entry at
        // that position.
        holder.itemView.setOnClickListener(
                new DayClickListener(
                        this,
                        entry
                )
        );
    }

    @Override
    public int getContentItemsTotal() {
        // The section's row count is the full list size; each row binds the entry at the same
        // index.
        return this.workouts.size();
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder) {
        HistoryDayViewHolder holder = (HistoryDayViewHolder) viewHolder;
        holder.txt_day_name.setText(this.title);
        holder.txt_total_workout.setText(new StringBuilder().append(this.workouts.size()).append(" workouts").toString());
        List list = new ArrayList();
        int calories = 0;
        int seconds = 0;
        for (Entry entry : this.workouts) {
            calories += entry.getClampedCalories();
            // Each entry is truncated to whole seconds before summing, so two 1,500 ms entries
            // total 2 s rather than 3 s, matching the per-row durations.
            seconds += (int) ((entry.endTime - entry.startTime) / 1000);
            Calendar instance = Calendar.getInstance();
            instance.setTimeInMillis(entry.startTime);
            list.add(CalendarUtils.fromCalendar(instance));
        }
        // Total seconds are split into mm:ss, e.g. 3,725 s gives 62 minutes and 5 seconds, shown
        // as "62:05".
        int minutes = seconds / 60;
        seconds %= 60;
        holder.txt_calories.setText(new StringBuilder().append(calories).append(" kcal").toString());
        holder.txt_time.setText(String.format("%02d:%02d", minutes, seconds));
    }

}
