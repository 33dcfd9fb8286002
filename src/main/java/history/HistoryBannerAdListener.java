/*
 * Shows the history fragment's banner view once an ad has loaded; before that, the banner keeps
 * whatever visibility it already had.
 */
package history;

import android.view.View;

import com.google.android.gms.ads.AdListener;

import com.velnevio.muaythaitrainer.activity.ui.history.HistoryFragment;

public final class HistoryBannerAdListener extends AdListener {

    public final HistoryFragment fragment;

    public HistoryBannerAdListener(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAdLoaded() {
        fragment.mAdBanner.setVisibility(View.VISIBLE);
    }
}
