/*
 * Binds the CustomVideoView with id videoView in the source view to the fragment's mVideoView
 * field.
 */
package com.velnevio.muaythaitrainer.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.custom.CustomVideoView;

public class VideoDemoFragment_ViewBinding implements Unbinder {
    public VideoDemoFragment_ViewBinding(VideoDemoFragment target, View source) {
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideoView'", CustomVideoView.class);
    }

    /**
     * Nothing is cleared here, so mVideoView keeps its view after unbind.
     */
    @Override
    public void unbind() {
    }
}
