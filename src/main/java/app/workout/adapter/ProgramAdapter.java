/*
 * Renders one section of a sectioned list: a header with the section title, at most maxVisible
 * course cards, and a footer that appears only when there are more courses than shown. Each card
 * shows the course name, an asset image loaded with Glide, and a badge for premium level 2. A tap
 * on a card reaches the ProgramCallback through ProgramItemClickListener, and a tap on the footer
 * goes to a SeeAllClickListener built with this section.
 */
package app.workout.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velnevio.muaythaitrainer.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import java.util.ArrayList;
import java.util.List;

import app.data.AppPreferences;
import app.model.Course;

public final class ProgramAdapter extends Section {

    public final String title;
    public final List<Course> items;

    public Context context;
    public final ProgramCallback listener;
    /**
     * Cap on the shown rows, set to 4 by the constructor; getContentItemsTotal and the footer
     * check both read it.
     */
    public int maxVisible;

    public ProgramAdapter(String title, ArrayList<Course> items, ProgramCallback listener) {
        super(createConfig().build());

        this.title = title;
        this.items = items;
        this.maxVisible = 4;
        this.listener = listener;
    }

    /**
     * Layout ids for the item, header and footer rows, which the Section constructor takes before
     * any holder is created.
     */
    private static SectionParameters.Builder createConfig() {
        SectionParameters.Builder builder = SectionParameters.builder();

        builder.itemResourceId(R.layout.program_basic_item_layout);
        builder.headerResourceId(R.layout.title_layout);
        builder.footerResourceId(R.layout.footer_item_layout);

        return builder;
    }

    @Override
    public final RecyclerView.ViewHolder getItemViewHolder(View view) {
        // The context is stored here for the Glide call in onBindItemViewHolder, so item holders must be created
        // before any item binds.
        context = view.getContext();
        AppPreferences.getInstance(context);

        return new ProgramViewHolder(view);
    }

    @Override
    public final RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new TitleViewHolder(view);
    }

    @Override
    public final RecyclerView.ViewHolder getFooterViewHolder(View view) {
        return new FooterViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProgramViewHolder v = (ProgramViewHolder) holder;

        final Course item = items.get(position);

        RequestOptions options = new RequestOptions();
        options.centerCrop();

        v.nameText.setText(item.getCourseName());

        int vis = (item.getPremiumLevel() == 2)
                ? View.VISIBLE : View.GONE;
        v.newBadge.setVisibility(vis);

        final String filename = "file:///android_asset/images/" +
                item.getImageUrl();

        ((RequestBuilder) Glide.with(context)
                .load(Uri.parse(filename))
                .dontAnimate())
                .apply(options)
                .into(v.programImage);

        // A new listener is set on each bind, so a recycled card reports the course it now shows.
        v.containerView.setOnClickListener(new ProgramItemClickListener(this, item));
    }

    @Override
    public final void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        ((TitleViewHolder) holder).titleView.setText(title);
    }

    @Override
    public final void onBindFooterViewHolder(RecyclerView.ViewHolder holder) {
        FooterViewHolder v = (FooterViewHolder) holder;
        // The footer is shown only when the items exceed the cap: 6 items with a cap of 4 show it,
        // and exactly 4 items hide it.
        int vis = items.size() > maxVisible
                ? View.VISIBLE : View.GONE;
        v.footerView.setVisibility(vis);
        v.footerView.setOnClickListener(new SeeAllClickListener(this));
    }

    @Override
    public final int getContentItemsTotal() {
        // Returns the smaller of the list size and maxVisible: 6 items give 4 rows, 3 items give
        // 3, and an empty list gives none.
        return items.size() < maxVisible
                ? items.size() : maxVisible;
    }
}
