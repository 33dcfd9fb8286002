/*
 * Finds the YouTubePlayerView with id youtube_player_view in the inflated layout and stores it in
 * the fragment's field, which ButterKnife.bind in VideoYtFragment triggers.
 */
package com.velnevio.muaythaitrainer.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnevio.muaythaitrainer.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class VideoYtFragment_ViewBinding implements Unbinder {
    public VideoYtFragment_ViewBinding(VideoYtFragment target, View source) {
        target.youTubePlayerView = Utils.findRequiredViewAsType(source, R.id.youtube_player_view, "field 'youTubePlayerView'", YouTubePlayerView.class);
    }

    /**
     * unbind leaves the field set.
     */
    @Override
    public void unbind() {
    }
}
