/*
 * Stores the adapter position given at creation, so the listener must be replaced whenever its row
 * is bound again. notifyDataSetChanged rebinds every row, which redraws the previously chosen row
 * as well as the new one.
 */
package languages;

import android.view.View;

import com.velnevio.muaythaitrainer.activity.ui.language.LanguageAdapter;

/**
 * Marks the tapped language as the chosen one and redraws the list.
 */
public final class LanguageClickListener implements View.OnClickListener {
    public final LanguageAdapter adapter;
    public final int position;
    public final LanguageItem item;

    public LanguageClickListener(LanguageAdapter adapter, int position, LanguageItem item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
    }
}
