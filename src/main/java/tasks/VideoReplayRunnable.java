/*
 * Delayed task that restarts a PlayFragment's video.
 */
package tasks;

import com.velnevio.muaythaitrainer.fragment.PlayFragment;

/**
 * Posted one second after a timed exercise's clip has played to its end: kind 1 plays the clip
 * again while the fragment still shows it.
 */
public final class VideoReplayRunnable implements Runnable {
    public final int kind;
    public final PlayFragment fragment;

    public VideoReplayRunnable(int kind, PlayFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The fragment may have been removed or lost its view during the one-second delay, so both
        // are checked before start; any kind other than 1 does nothing.
        if (kind == 1 && fragment.isAdded() && fragment.mVideoView != null) {
            fragment.mVideoView.start();
        }
    }
}
