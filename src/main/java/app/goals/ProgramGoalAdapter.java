/*
 * A RecyclerView adapter that shows courses as cards with a name, a progress percentage, a length
 * or level label, and an asset image. The list starts empty and is filled from outside by clearing
 * it, adding the new courses and calling notifyDataSetChanged. Progress comes from AppPreferences.
 * Type 1 courses use a step count measured against getTotalCount and show a progress bar. Other
 * types read a stored fraction directly from the preferences and hide the bar. Each card click
 * goes through PlanClickListener with the course it shows.
 */
package app.goals;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.AppPreferences;
import app.workout.adapter.ProgramListener;
import app.model.Course;


import com.velnevio.muaythaitrainer.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;


public final class ProgramGoalAdapter extends RecyclerView.Adapter {
    public Context context;
    public ProgramListener clickListener;
    public AppPreferences progressStore;
    /**
     * This is a raw list: onBindViewHolder casts each element to Course, so any other element type
     * throws at bind time.
     */
    public ArrayList programs;

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Course program = (Course) programs.get(position);
        ProgramViewHolder holder = (ProgramViewHolder) viewHolder;
        holder.programNameView.setText(program.getCourseName());
        // The step count is fetched for every course but used only in the type-1 branch.
        int progress = progressStore.getPlanProgress(program.getCourseId());
        if (program.getCourseType() == 1) {
            // Multiplying by 100f makes this a float division. For example, 14 of 28 gives 50.0,
            // shown as "50%". A total of 0 yields Infinity or NaN rather than throwing.
            float percent = (progress * 100f / program.getTotalCount());
            holder.percentView.setText(String.format("%.0f", percent) + "%");
            // Integer division drops any remainder: 28 days gives 4 weeks, and so does 30.
            int weeks = program.getTotalCount() / 7;
            holder.daysLeftView.setText(new StringBuilder("").append(weeks).append(" ").append(context.getString(R.string.weeks)).toString());
            holder.progressBar.setVisibility(View.VISIBLE);
            // With the max equal to the total, the raw step count fills the bar in proportion
            // without any conversion.
            holder.progressBar.setMax(program.getTotalCount());
            holder.progressBar.setProgress(progress);
        } else {
            // The key is built from the course id plus a fixed trailing 0; course 12 reads
            // "SAVE_PROGRESS_PERCENT_12_0". A stored 0.25 shows as "25%", and a missing key shows
            // "0%".
            float percent = progressStore.preferences.getFloat(
                    "SAVE_PROGRESS_PERCENT_" + program.getCourseId() + "_" + 0, 0.0F) * 100f;
            holder.percentView.setText(String.format("%.0f", percent) + "%");
            holder.daysLeftView.setText(new StringBuilder("Level ").append(program.getLevelCode()).toString());
            // The type-1 branch sets VISIBLE again, so a recycled holder moving between course
            // types shows the right bar state.
            holder.progressBar.setVisibility(View.GONE);
        }
        // getImageUrl is resolved under the app's assets/images folder, so it must be a path
        // relative to that folder.
        RequestBuilder request = Glide.with(context)
                .load(Uri.parse(new StringBuilder("file:///android_asset/images/").append(program.getImageUrl()).toString()))
                .fitCenter();
        request.into(holder.programImageView);

        // A new listener on each bind ties the click to the course now shown, not the one a
        // recycled view held before.
        holder.itemView.setOnClickListener(new PlanClickListener(this, program));

    }

    public ProgramGoalAdapter(Context context, ProgramListener clickListener) {
        this.context = context;
        // A single preferences wrapper is built per adapter and reused on every bind.
        this.progressStore = new AppPreferences(context);
        this.clickListener = clickListener;
        this.programs = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return this.programs.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.small_program_goal, parent, false);
        return new ProgramViewHolder(view);
    }

    public final class ProgramViewHolder extends RecyclerView.ViewHolder {

        public TextView programNameView;
        public TextView daysLeftView;
        public TextView percentView;
        public ImageView programImageView;
        public ProgressBar progressBar;

        public ProgramViewHolder(View itemView) {
            super(itemView);
            programNameView = itemView.findViewById(R.id.txt_program_name);
            percentView = itemView.findViewById(R.id.txt_program_percent);
            daysLeftView = itemView.findViewById(R.id.txt_program_day_left);
            programImageView = itemView.findViewById(R.id.img_program);
            progressBar = itemView.findViewById(R.id.progressProgram);
        }
    }
}
