/*
 * Gives each screen its own name for ending playback: releasePlayer, release and stopVideo all
 * make the same stopPlayback call. pauseVideo only pauses and keeps the position, so start() can
 * continue the clip later.
 */
package com.velnevio.muaythaitrainer.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * The exercise video player of the workout screens.
 */
public class CustomVideoView extends VideoView {
    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Stops the clip and frees its player; PlayFragment calls it when its view goes. */
    public void releasePlayer() {
        stopPlayback();
    }

    /** Stops the clip and frees its player; RestFragment calls it on detach. */
    public void release() {
        stopPlayback();
    }

    /** Stops the clip and frees its player; the pause dialog calls it on detach. */
    public void stopVideo() {
        stopPlayback();
    }

    /** Pauses the clip where it is; pausing the workout calls it. */
    public void pauseVideo() {
        pause();
    }
}
