package com.velnevio.muaythaitrainer.activity.ui.boarding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.velnevio.muaythaitrainer.R;

import app.click.c_2;

public class BoardingFragment_ViewBinding implements Unbinder {
    public BoardingFragment_ViewBinding(BoardingFragment target, View source) {
        // Maps txtTitleOnboard, txtContentOnboard and imgOnboard onto fields with different names.
        // Renaming an ID or a field needs both sides updated.
        target.tvOnboardTitle = (TextView) c_2.a(c_2.b(source, R.id.txtTitleOnboard, "field 'tvOnboardTitle'"), R.id.txtTitleOnboard, "field 'tvOnboardTitle'", TextView.class);
        target.tvtOnboardContent = (TextView) c_2.a(c_2.b(source, R.id.txtContentOnboard, "field 'tvtOnboardContent'"), R.id.txtContentOnboard, "field 'tvtOnboardContent'", TextView.class);
        target.imgOnboard = (ImageView) c_2.a(c_2.b(source, R.id.imgOnboard, "field 'imgOnboard'"), R.id.imgOnboard, "field 'imgOnboard'", ImageView.class);
    }
}
