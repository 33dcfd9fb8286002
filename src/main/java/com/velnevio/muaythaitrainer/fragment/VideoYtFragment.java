/*
 * Shows a YouTube player that starts one video as soon as the player is ready. The video comes
 * from the "video_url" argument read in onCreate. onCreateView inflates the layout and binds
 * youTubePlayerView. onViewCreated runs after it, ties the player to the view lifecycle and
 * registers the listener that loads and plays the video.
 */
package com.velnevio.muaythaitrainer.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnevio.muaythaitrainer.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class VideoYtFragment extends Fragment {

    @BindView(R.id.youtube_player_view)
    public YouTubePlayerView youTubePlayerView;

    public String videoUrl;

    public VideoYtFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Stays null when the fragment was created without arguments or without this key.
            videoUrl = getArguments().getString("video_url");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Registering the player view as a lifecycle observer lets it follow the lifecycle of the
        // fragment's view, so it is released with the view.
        getViewLifecycleOwner().getLifecycle().addObserver(youTubePlayerView);

        AbstractYouTubePlayerListener listener = new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(YouTubePlayer youTubePlayer) {
                if (youTubePlayer != null) {
                    // The second argument is the start position in seconds, so playback begins at
                    // the start of the video.
                    youTubePlayer.loadVideo(videoUrl, 0);
                    youTubePlayer.play();
                }
            }
        };
        youTubePlayerView.addYouTubePlayerListener(listener);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_video_yt, container, false);
        // Binding here fills youTubePlayerView before onViewCreated uses it.
        ButterKnife.bind(this, v);
        return v;
    }
}
