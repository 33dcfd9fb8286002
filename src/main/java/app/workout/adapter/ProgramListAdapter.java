/*
 * Shows a titled section of workout courses in a sectioned RecyclerView, capped at maxItems rows,
 * with a footer that appears only when more courses exist than are shown. Row clicks go through
 * ProgramListItemClickListener with this section and the course. Footer clicks go through
 * ActionClickListener type 0, which passes the title and the whole list to the callback's
 * onSeeAllClicked. Context and the AppPreferences instance are captured when an item view holder
 * is created, so item binding depends on getItemViewHolder having run first.
 */
package app.workout.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velnevio.muaythaitrainer.R;

import java.util.ArrayList;
import java.util.List;

import app.data.AppPreferences;
import app.model.Course;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public final class ProgramListAdapter extends Section {

    /**
     * Upper bound on the rows shown; 0 hides every row.
     */
    public int maxItems;

    public final ProgramCallback callback;

    public Context context;

    /**
     * Source of per-course progress; null until the first item view holder is created.
     */
    public AppPreferences progressTracker;

    public final String title;

    public final List<Course> programs;

    public ProgramListAdapter(String title, ArrayList<Course> list, int i, ProgramCallback homeCallback) {
        // Layouts come from a static helper because instance members cannot be used before the
        // superclass constructor returns.
        super(layouts().build());
        this.title = title;
        this.programs = list;
        this.maxItems = i;
        this.callback = homeCallback;
    }

    // Layouts for the program rows, the title and the "see all" footer.
    private static SectionParameters.Builder layouts() {
        SectionParameters.Builder builder = SectionParameters.builder();
        builder.itemResourceId(R.layout.program_item_layout);
        builder.headerResourceId(R.layout.title_layout);
        builder.footerResourceId(R.layout.footer_item_layout);
        return builder;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ProgramViewHolder holder = (ProgramViewHolder) viewHolder;
        Course programItem = this.programs.get(i);
        RequestOptions options = new RequestOptions();
        options.centerCrop();
        holder.nameText.setText(programItem.getCourseName());
        holder.levelText.setText(programItem.getLevelLabel());
        // Only course type 1 shows progress: the bar's max is the course's total count, and the
        // text gives the remaining count, e.g. a total of 30 with progress 12 shows 18 followed by
        // the localized day-left string.
        if (programItem.getCourseType() == 1) {
            holder.progressBar.setMax(programItem.getTotalCount());
            int planProgress = this.progressTracker.getPlanProgress(programItem.getCourseId());
            holder.progressBar.setProgress(planProgress);
            holder.progressText.setText(new StringBuilder()
                    .append((programItem.getTotalCount() - planProgress))
                    .append(" ").append(this.context.getString(R.string.txt_day_left)).toString());
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.progressText.setVisibility(View.VISIBLE);
        } else {
            // Hiding explicitly matters because holders are recycled and may still show a bar from
            // a type 1 course.
            holder.progressBar.setVisibility(View.GONE);
            holder.progressText.setVisibility(View.GONE);
        }
        // Premium level 1 shows the badge; every other level hides it, which also resets recycled
        // rows.
        if (programItem.getPremiumLevel() == 1) {
            holder.newBadge.setVisibility(View.VISIBLE);
        } else {
            holder.newBadge.setVisibility(View.GONE);
        }
        // The image path is the course's image URL appended to the assets images folder.
        Glide.with(this.context).load(Uri
                .parse(new StringBuilder()
                        .append("file:///android_asset/images/")
                        .append(programItem.getImageUrl()).toString())).apply(options).into(holder.programImage);
        holder.containerView.setOnClickListener(
                new ProgramListItemClickListener(
                        this,
                        programItem
                )
        );
    }

    @Override
    public RecyclerView.ViewHolder getFooterViewHolder(View view) {
        return new FooterViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new TitleViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        // Context and preferences are captured here because the constructor receives no Context;
        // every later bind uses these fields.
        this.context = view.getContext();
        this.progressTracker = AppPreferences.getInstance(this.context);
        return new ProgramViewHolder(view);

    }

    @Override
    public int getContentItemsTotal() {
        int i = this.maxItems;
        // Rows shown are the smaller of list size and maxItems, e.g. 7 courses with maxItems 4
        // give 4, while 3 courses give 3.
        return (this.programs).size() < i ? (this.programs).size() : i;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder) {
        ((TitleViewHolder) viewHolder).titleView.setText(this.title);
    }

    @Override
    public void onBindFooterViewHolder(RecyclerView.ViewHolder viewHolder) {
        FooterViewHolder holder = (FooterViewHolder) viewHolder;
        // The footer shows only when the cap hides some courses, e.g. 7 > 4; with 4 or fewer
        // courses it is gone.
        if (this.programs.size() > this.maxItems) {
            holder.footerView.setVisibility(View.VISIBLE);
        } else {
            holder.footerView.setVisibility(View.GONE);
        }

        // Each bind attaches a fresh listener aimed at this section; its type 0 branch reads
        // title, programs and callback.
        holder.footerView.setOnClickListener(
                new ActionClickListener(
                        0,
                        this
                )
        );
    }
}
