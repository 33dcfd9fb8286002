/*
 * Adds no behaviour to AppCompatTextView; having only the attribute-set constructor, it is built
 * by layout inflation.
 */
package com.velnevio.muaythaitrainer.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The description text of a program or preview screen.
 */
public class ExpandableTextView extends AppCompatTextView {
    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
