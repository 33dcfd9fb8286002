package com.velnevio.muaythaitrainer.activity.ui.boarding;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnevio.muaythaitrainer.R;
import com.bumptech.glide.Glide;

public class BoardingFragment extends Fragment {

    /**
     * These keys must match the ones put by OnboardPagerAdapter.
     */
    private static final String ARG_TITLE = "title";
    private static final String ARG_CONTENT = "content";
    private static final String ARG_IMAGE = "image";

    public String title;
    public String content;
    public String imageName;

    @BindView
    public ImageView imgOnboard;
    @BindView
    public TextView tvOnboardTitle;
    @BindView
    public TextView tvtOnboardContent;

    @Override // androidx.fragment.app.Fragment
    public final void S(Bundle savedInstanceState) {
        super.S(savedInstanceState);
        // Without arguments, title, content and imageName stay null.
        if (this.y != null) {
            this.title = this.y.getString(ARG_TITLE);
            this.content = this.y.getString(ARG_CONTENT);
            this.imageName = this.y.getString(ARG_IMAGE);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void h0(View view, Bundle savedInstanceState) {
        this.tvOnboardTitle.setText(this.title);
        this.tvtOnboardContent.setText(this.content);
        // imageName is appended to the onboards assets path, so a null name becomes a request for
        // "onboards/null".
        Context context = n0();
        Glide.b(context).c(context)
                .l(Uri.parse("file:///android_asset/onboards/" + this.imageName))
                .A(this.imgOnboard);
    }

    @Override // androidx.fragment.app.Fragment
    public final View T(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_boarding, container, false);
        // The three view fields are assigned here and stay null until this call.
        ButterKnife.a(view, this);
        return view;
    }
}
