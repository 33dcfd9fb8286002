/*
 * Finds a DialogSound's close button by id, throwing if it is absent, and gives it a click
 * listener built with the target. unbind leaves the listener in place.
 */
package com.velnevio.muaythaitrainer.custom;

import android.view.View;

import butterknife.Unbinder;

import com.velnevio.muaythaitrainer.R;

import butterknife.internal.Utils;

public class DialogSound_ViewBinding implements Unbinder {

    public View closeButton;

    public DialogSound_ViewBinding(final DialogSound target, View source) {
        this.closeButton = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
        this.closeButton.setOnClickListener(new CloseClickListener(target));
    }

    @Override
    public void unbind() {
    }
}
