/*
 * Plays a video on a CustomVideoView, taken in every case from the cache file temp.mp4 that
 * RestFragment.onViewCreated copies into. The layout is inflated into a FrameLayout wrapper, so
 * onConfigurationChanged can empty that wrapper, inflate again and rebind mVideoView.
 * onViewCreated, onResume and the configuration change each set the same path and prepared
 * listener, then start playback.
 */
package com.velnevio.muaythaitrainer.fragment;

import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.custom.CustomVideoView;

import ui.VideoLoopPreparedListener;

public class VideoDemoFragment extends Fragment {
    public final static int DEFAULT_VALUE = 0;

    @BindView(R.id.videoView)
    public CustomVideoView mVideoView;


    public VideoDemoFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        if (getArguments() != null) {
            getArguments().getString("video_demo");
        }

    }

    @Override
    public final void onResume() {
        super.onResume();

        // On the first show this repeats the setup from onViewCreated, and after a pause it sets
        // and starts the same file again.
        String path = requireContext().getCacheDir() + "/temp.mp4";

        mVideoView.setVideoURI(Uri.parse(path));
        mVideoView.setOnPreparedListener(new VideoLoopPreparedListener());
        mVideoView.start();

    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        final LayoutInflater inflater = LayoutInflater.from(getActivity());
        ViewGroup contentView = (ViewGroup) getView();
        // getView() returns the FrameLayout from onCreateView, so clearing it and inflating with
        // it as root replaces the old layout in place; super runs only after the video restarts.
        contentView.removeAllViewsInLayout();
        final View viewMain = inflater.inflate(R.layout.fragment_video_demo, contentView);
        ButterKnife.bind(this, viewMain);

        String path = requireContext().getCacheDir() + "/temp.mp4";

        mVideoView.setVideoURI(Uri.parse(path));
        mVideoView.setOnPreparedListener(new VideoLoopPreparedListener());
        mVideoView.start();

        super.onConfigurationChanged(newConfig);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {

        // inflate returns the root it was given, so this wrapper is what the fragment gets as its
        // view.
        ViewGroup contentView = new FrameLayout(getActivity());
        contentView.removeAllViewsInLayout();
        final View viewMain = inflater.inflate(R.layout.fragment_video_demo, contentView);
        ButterKnife.bind(this, viewMain);
        return viewMain;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        String path = requireContext().getCacheDir() + "/temp.mp4";

        mVideoView.setVideoURI(Uri.parse(path));
        mVideoView.setOnPreparedListener(new VideoLoopPreparedListener());
        mVideoView.start();

    }


}
