/*
 * Shows the language choices as rows with a name, a flag icon and a selected or unselected mark.
 * The mark comes from comparing each row's position with selectedPosition. Each bound row gets a
 * LanguageClickListener holding the adapter, its position and its item. LanguageActivity reads the
 * choice back through getSelectedLanguageCode.
 */
package com.velnevio.muaythaitrainer.activity.ui.language;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velnevio.muaythaitrainer.R;

import languages.LanguageClickListener;
import languages.LanguageItem;

import java.util.List;

public final class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<LanguageItem> languages;
    public OnLanguageSelectedListener listener;
    /**
     * -1 means that no row is chosen, and it is the starting value.
     */
    public int selectedPosition = -1;

    public LanguageAdapter(List<LanguageItem> languages, OnLanguageSelectedListener listener) {
        this.languages = languages;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false);
        return new LanguageViewHolder(view);
    }

    @Override
    @SuppressLint("RecyclerView")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LanguageViewHolder languageHolder = (LanguageViewHolder) holder;
        LanguageItem lang = languages.get(position);
        languageHolder.languageName.setText(lang.name);
        languageHolder.languageIcon.setImageResource(lang.icon);

        if (position == selectedPosition) {
            languageHolder.selectedIcon.setImageResource(R.drawable.ic_selected);
        } else {
            languageHolder.selectedIcon.setImageResource(R.drawable.ic_unselected);
        }
        // The listener keeps this bind-time position, which the SuppressLint above permits.
        holder.itemView.setOnClickListener(new LanguageClickListener(this, position, lang));
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    public String getSelectedLanguageCode() {
        // Guards against both the no-choice value and a position past the end of the list. In
        // either case it returns an empty string, which finishLanguage treats as nothing to save.
        if (selectedPosition != -1 && selectedPosition < languages.size()) {
            return languages.get(selectedPosition).code;
        }
        return "";
    }

    public final class LanguageViewHolder extends RecyclerView.ViewHolder {
        public TextView languageName;
        public ImageView languageIcon;
        public ImageView selectedIcon;

        /**
         * Looks up the three child views once per holder, so binding only has to set their
         * contents.
         */
        public LanguageViewHolder(View itemView) {
            super(itemView);
            languageName = itemView.findViewById(R.id.tvNameLanguage);
            languageIcon = itemView.findViewById(R.id.imgIconLanguage);
            selectedIcon = itemView.findViewById(R.id.imgChooseLanguage);
        }
    }

    /**
     * Declares no methods; LanguageActivity implements it so that it can be passed as the
     * constructor's listener.
     */
    public interface OnLanguageSelectedListener {
    }
}
