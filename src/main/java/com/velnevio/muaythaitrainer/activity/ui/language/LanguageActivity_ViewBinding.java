/*
 * Connects the language layout to LanguageActivity. The constructor looks up the language list,
 * the native-ad frame, the shimmer container and the done icon, each one required and cast to its
 * expected type. It then hands clicks on the done icon to finishLanguage through a
 * FinishClickListener. unbind removes that listener and drops the stored view.
 */
package com.velnevio.muaythaitrainer.activity.ui.language;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.velnevio.muaythaitrainer.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import butterknife.internal.Utils;

public class LanguageActivity_ViewBinding implements Unbinder {
    public View doneView;

    public LanguageActivity_ViewBinding(LanguageActivity target, View source) {
        target.rcLanguage = Utils.castView(Utils.findRequiredView(source, R.id.rcLanguage, "field 'rcLanguage'"), R.id.rcLanguage, "field 'rcLanguage'", RecyclerView.class);
        target.layoutAdNative = Utils.castView(Utils.findRequiredView(source, R.id.layoutAdNative, "field 'layoutAdNative'"), R.id.layoutAdNative, "field 'layoutAdNative'", FrameLayout.class);
        target.shimmerFrameLayout = Utils.castView(Utils.findRequiredView(source, R.id.shimmer_container_native, "field 'shimmerFrameLayout'"), R.id.shimmer_container_native, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
        View view = Utils.findRequiredView(source, R.id.imgDone, "field 'imgDone' and method 'finishLanguage'");
        target.imgDone = Utils.castView(view, R.id.imgDone, "field 'imgDone'", ImageView.class);
        // Stored because unbind needs this same view to clear its listener.
        doneView = view;
        view.setOnClickListener(new FinishClickListener(target));
    }

    @Override
    public void unbind() {
        doneView.setOnClickListener(null);
        doneView = null;
    }
}
