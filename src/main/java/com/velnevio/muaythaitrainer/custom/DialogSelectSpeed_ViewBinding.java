/*
 * Connects a DialogSelectSpeed to its inflated layout. It fills the target's speed picker and
 * video view fields by id and gives the cancel and ok buttons click listeners built with the
 * target. Each lookup uses findRequiredView, which throws if the id is absent from the source
 * view.
 */
package com.velnevio.muaythaitrainer.custom;

import android.view.View;
import android.widget.NumberPicker;

import butterknife.Unbinder;

import com.velnevio.muaythaitrainer.R;

import butterknife.internal.Utils;

public class DialogSelectSpeed_ViewBinding implements Unbinder {

    public View cancelButton;
    public View okButton;

    public DialogSelectSpeed_ViewBinding(final DialogSelectSpeed target, View source) {
        target.mSpeedNpk = Utils.castView(Utils.findRequiredView(source, R.id.npk_speed, "field 'mSpeedNpk'"), R.id.npk_speed, "field 'mSpeedNpk'", NumberPicker.class);
        target.mVideoView = Utils.castView(Utils.findRequiredView(source, R.id.videoView, "field 'mVideoView'"), R.id.videoView, "field 'mVideoView'", CustomVideoView.class);
        this.cancelButton = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
        this.cancelButton.setOnClickListener(new CancelClickListener(target));
        this.okButton = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
        this.okButton.setOnClickListener(new OkClickListener(target));
    }

    /**
     * Does nothing, so the target's fields and the button listeners stay in place after unbinding.
     */
    @Override
    public void unbind() {
    }
}
