package com.velnevio.muaythaitrainer.activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.velnevio.muaythaitrainer.R;

public class PolicyActivity extends AppCompatActivity {

    public WebView webView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);
        webView = findViewById(R.id.webView);
        // Loads the policy page bundled in the app's assets folder, not from the network.
        webView.loadUrl("file:///android_asset/private_policy.html");
    }
}
