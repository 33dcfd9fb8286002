/*
 * Chains clips: when the MediaPlayer finishes one, it asks the owning AudioPlayer to start the
 * next queued item.
 */
package app.data;

import android.media.MediaPlayer;

public final class AudioCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public final void onCompletion(MediaPlayer mp) {
        this.owner.playNext();
    }

    public AudioCompletionListener(AudioPlayer owner) {
        this.owner = owner;
    }

    public final AudioPlayer owner;
}
