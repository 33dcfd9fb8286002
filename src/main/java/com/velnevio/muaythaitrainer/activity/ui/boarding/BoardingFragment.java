/*
 * Shows one onboarding page. onCreate reads the title, description and asset image name from the
 * arguments. onCreateView inflates the layout and binds the views, and onViewCreated fills them.
 * The fragment lifecycle fixes this order: the arguments are read before any view exists, and the
 * views bound in onCreateView are ready when onViewCreated runs.
 */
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
     * These keys equal the strings that BoardingActivity's adapter writes into the arguments.
     */
    private static final String ARG_TITLE = "title";
    private static final String ARG_CONTENT = "content";
    private static final String ARG_IMAGE = "image";

    public String title;
    public String content;
    public String imageName;

    @BindView(R.id.imgOnboard)
    public ImageView imgOnboard;
    @BindView(R.id.txtTitleOnboard)
    public TextView tvOnboardTitle;
    @BindView(R.id.txtContentOnboard)
    public TextView tvOnboardContent;

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments all three fields stay null, and the text views then show no text.
        if (getArguments() != null) {
            this.title = getArguments().getString(ARG_TITLE);
            this.content = getArguments().getString(ARG_CONTENT);
            this.imageName = getArguments().getString(ARG_IMAGE);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.tvOnboardTitle.setText(this.title);
        this.tvOnboardContent.setText(this.content);
        Context context = requireContext();
        Glide.with(context)
                .load(Uri.parse("file:///android_asset/onboards/" + this.imageName))
                .into(this.imgOnboard);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_boarding, container, false);
        // Binding here fills the three view fields before onViewCreated reads them.
        ButterKnife.bind(this, view);
        return view;
    }
}
