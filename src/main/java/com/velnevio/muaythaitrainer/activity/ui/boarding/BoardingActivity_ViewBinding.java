/*
 * Connects BoardingActivity's view fields to views found by id in the inflated layout and routes
 * clicks on the Next view to nextIntro. Every lookup happens in the constructor: findRequiredView
 * fails when an id is missing, and castView fails when the view has another type. unbind only
 * detaches the click listener and drops the stored view.
 */
package com.velnevio.muaythaitrainer.activity.ui.boarding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.velnevio.muaythaitrainer.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.make.dots.dotsindicator.DotsIndicator;

import butterknife.internal.Utils;

public class BoardingActivity_ViewBinding implements Unbinder {
    public BoardingActivity_ViewBinding(final BoardingActivity target, View source) {
        target.vpOnboard = Utils.castView(Utils.findRequiredView(source, R.id.vpOnboard, "field 'vpOnboard'"), R.id.vpOnboard, "field 'vpOnboard'", ViewPager.class);
        target.dotsIndicator = Utils.castView(Utils.findRequiredView(source, R.id.dotsIndicator, "field 'dotsIndicator'"), R.id.dotsIndicator, "field 'dotsIndicator'", DotsIndicator.class);
        target.layoutAdNative = Utils.castView(Utils.findRequiredView(source, R.id.layoutAdNative, "field 'layoutAdNative'"), R.id.layoutAdNative, "field 'layoutAdNative'", FrameLayout.class);
        target.shimmerFrameLayout = Utils.castView(Utils.findRequiredView(source, R.id.shimmer_container_native, "field 'shimmerFrameLayout'"), R.id.shimmer_container_native, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
        // One view serves as both a field and a click target, so it is fetched once and kept in
        // nextView for unbind.
        View view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'nextIntro'");
        target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
        this.nextView = view;
        // NextClickListener's base class drops rapid repeat taps, so a burst of taps advances by
        // one page rather than several.
        view.setOnClickListener(new NextClickListener(target));
        // This lookup still requires a tvSkip view to exist in the layout, or construction fails.
        TextView tvSkip = Utils.castView(Utils.findRequiredView(source, R.id.tvSkip, "field 'tvSkip'"), R.id.tvSkip, "field 'tvSkip'", TextView.class);
    }

    public View nextView;

    @Override
    public void unbind() {
        // Removing the listener stops clicks from reaching the activity after unbinding.
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
