/*
 * Finds the fragment's title, content and image views by id in its inflated layout and assigns
 * them to the fragment's fields. A missing id or a view of the wrong type makes the constructor
 * fail. unbind does nothing, so the fields keep their views after unbinding.
 */
package com.velnevio.muaythaitrainer.activity.ui.boarding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.velnevio.muaythaitrainer.R;

import butterknife.internal.Utils;

public class BoardingFragment_ViewBinding implements Unbinder {
    public BoardingFragment_ViewBinding(BoardingFragment target, View source) {
        target.tvOnboardTitle = Utils.castView(Utils.findRequiredView(source, R.id.txtTitleOnboard, "field 'tvOnboardTitle'"), R.id.txtTitleOnboard, "field 'tvOnboardTitle'", TextView.class);
        target.tvOnboardContent = Utils.castView(Utils.findRequiredView(source, R.id.txtContentOnboard, "field 'tvOnboardContent'"), R.id.txtContentOnboard, "field 'tvOnboardContent'", TextView.class);
        target.imgOnboard = Utils.castView(Utils.findRequiredView(source, R.id.imgOnboard, "field 'imgOnboard'"), R.id.imgOnboard, "field 'imgOnboard'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
