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
}
