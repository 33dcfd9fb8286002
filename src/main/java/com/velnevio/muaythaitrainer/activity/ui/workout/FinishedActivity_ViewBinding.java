/*
 * Wires FinishedActivity's views from a root view. The constructor looks up each required id,
 * casts it to the expected widget type and stores it on the activity. It then attaches one
 * forwarding listener to each interactive view. The views that carry listeners are also kept here
 * so unbind can detach them later.
 */
package com.velnevio.muaythaitrainer.activity.ui.workout;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;

import com.velnevio.muaythaitrainer.R;
import com.google.android.gms.ads.AdView;

import butterknife.internal.Utils;

public class FinishedActivity_ViewBinding implements Unbinder {
    /**
     * These hold the views that were given listeners, only so unbind can reach them again after
     * construction.
     */
    public View switchGoogleFitView;
    public View btnShare;
    public View txtFeedback;
    public View txtEditReminder;
    public View btnFinish;

    public FinishedActivity_ViewBinding(FinishedActivity activity, View view) {
        super();
        // findRequiredView and castView throw with the quoted field name in the message if the id
        // is missing from the layout or has another widget type, so a layout change fails here
        // rather than as a later null.
        activity.mAdBanner = Utils.castView(Utils.findRequiredView(view, R.id.adView, "field \'mAdBanner\'"), R.id.adView, "field \'mAdBanner\'", AdView.class);
        activity.txtCompleted = Utils.castView(Utils.findRequiredView(view, R.id.tv_completed, "field \'txtCompleted\'"), R.id.tv_completed, "field \'txtCompleted\'", TextView.class);
        activity.txtExerciseCount = Utils.castView(Utils.findRequiredView(view, R.id.txt_exercise_count, "field \'txtExerciseCount\'"), R.id.txt_exercise_count, "field \'txtExerciseCount\'", TextView.class);
        activity.txtCalCount = Utils.castView(Utils.findRequiredView(view, R.id.txt_kcal_count, "field \'txtCalCount\'"), R.id.txt_kcal_count, "field \'txtCalCount\'", TextView.class);
        activity.txtTimeCount = Utils.castView(Utils.findRequiredView(view, R.id.txt_time_count, "field \'txtTimeCount\'"), R.id.txt_time_count, "field \'txtTimeCount\'", TextView.class);
        // The switch is looked up once and used in three ways: cast to Switch for the activity
        // field, kept for unbind, and cast to CompoundButton to receive the check listener.
        View switchView = Utils.findRequiredView(view, R.id.sw_google_fit, "field \'mSWGoogleFit\' and method \'onCheckedChanged\'");
        activity.mSWGoogleFit = Utils.castView(switchView, R.id.sw_google_fit, "field \'mSWGoogleFit\'", Switch.class);
        this.switchGoogleFitView = switchView;
        ((CompoundButton)switchView).setOnCheckedChangeListener(new CheckedChangeListener(activity));
        // the banner is only looked up and type-checked, it is not stored on the activity
        Utils.castView(Utils.findRequiredView(view, R.id.img_finished_banner, "field \'mBanner\'"), R.id.img_finished_banner, "field \'mBanner\'", ImageView.class);
        activity.mReminderSet = Utils.castView(Utils.findRequiredView(view, R.id.txt_reminder_set, "field \'mReminderSet\'"), R.id.txt_reminder_set, "field \'mReminderSet\'", TextView.class);
        // The share, feedback, edit-reminder and finish views are not stored on the activity. They
        // only get click listeners, and all of them call the same FinishedActivity.onClick with
        // the clicked view.
        this.btnShare = Utils.findRequiredView(view, R.id.btn_share, "method \'onClick\'");
        this.btnShare.setOnClickListener(new ShareClickListener(activity));
        this.txtFeedback = Utils.findRequiredView(view, R.id.txt_feedback, "method \'onClick\'");
        this.txtFeedback.setOnClickListener(new FeedbackClickListener(activity));
        this.txtEditReminder = Utils.findRequiredView(view, R.id.txt_edit_reminder, "method \'onClick\'");
        this.txtEditReminder.setOnClickListener(new EditReminderClickListener(activity));
        this.btnFinish = Utils.findRequiredView(view, R.id.btn_finish, "method \'onClick\'");
        this.btnFinish.setOnClickListener(new FinishClickListener(activity));
    }

    /**
     * Detaches each listener the constructor attached and drops the stored references; the fields
     * written to the activity keep their views.
     */
    @Override
    public void unbind() {
        ((CompoundButton)switchGoogleFitView).setOnCheckedChangeListener(null);
        switchGoogleFitView = null;
        btnShare.setOnClickListener(null);
        btnShare = null;
        txtFeedback.setOnClickListener(null);
        txtFeedback = null;
        txtEditReminder.setOnClickListener(null);
        txtEditReminder = null;
        btnFinish.setOnClickListener(null);
        btnFinish = null;
    }
}
