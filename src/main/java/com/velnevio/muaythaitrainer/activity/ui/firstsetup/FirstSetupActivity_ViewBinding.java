/*
 * Wires the setup screen by hand: the constructor looks up each required view in the activity's
 * root, casts it and assigns it to the matching field, then attaches the Next button's click
 * listener. unbind does nothing, and the button reference is kept in nextButton.
 */
package com.velnevio.muaythaitrainer.activity.ui.firstsetup;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.custom.CustomViewPager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.make.dots.dotsindicator.DotsIndicator;

import butterknife.internal.Utils;

public class FirstSetupActivity_ViewBinding implements Unbinder {

    public FirstSetupActivity_ViewBinding(final FirstSetupActivity activity, View view) {
        activity.vpSetup = Utils.castView(Utils.findRequiredView(view, R.id.vpSetup, "field 'vpSetup'"),
                R.id.vpSetup, "field 'vpSetup'", CustomViewPager.class);

        activity.dotsIndicator = Utils.castView(Utils.findRequiredView(view, R.id.dotsIndicator, "field 'dotsIndicator'"),
            R.id.dotsIndicator, "field 'dotsIndicator'", DotsIndicator.class);

        activity.tvStepUserSetup = Utils.castView(Utils.findRequiredView(view, R.id.tvSetupStep, "field 'tvStepUserSetup'"),
            R.id.tvSetupStep, "field 'tvStepUserSetup'", TextView.class);

            activity.layoutAdNative = Utils.castView(Utils.findRequiredView(view, R.id.layoutAdNative, "field 'layoutAdNative'"),
            R.id.layoutAdNative, "field 'layoutAdNative'", FrameLayout.class);

        activity.shimmerFrameLayout = Utils.castView(Utils.findRequiredView(view, R.id.shimmer_container_native, "field 'shimmerFrameLayout'"),
            R.id.shimmer_container_native, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);

        // This overwrites the view parameter with the button, so it has to come after every field
        // lookup, which searches the original root view.
        view = Utils.findRequiredView(view, R.id.btnNext, "method 'goNext'");
        this.nextButton = view;

        // Clicks reach FirstSetupActivity.goNext through GoNextClickListener rather than directly.
        view.setOnClickListener(new GoNextClickListener(activity));
    }

    public void unbind() {
    }

    public View nextButton;
}
