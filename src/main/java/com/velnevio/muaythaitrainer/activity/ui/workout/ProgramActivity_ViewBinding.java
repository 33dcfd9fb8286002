/*
 * Binds ProgramActivity's views: ButterKnife.bind(this) in ProgramActivity.onCreate builds this
 * class with the activity and its root view. Each required id is looked up, cast to its widget
 * type and stored on the activity. Only the go-to button gets a listener, and it is kept here so
 * unbind can remove it.
 */
package com.velnevio.muaythaitrainer.activity.ui.workout;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.custom.ExpandableTextView;
import com.google.android.gms.ads.AdView;

import butterknife.internal.Utils;

public class ProgramActivity_ViewBinding implements Unbinder {
    /**
     * The go-to button, kept only so unbind can detach its listener.
     */
    public View btnGotoView;

    public ProgramActivity_ViewBinding(ProgramActivity activity, View view) {
        super();
        // A missing id or a wrong widget type throws with the quoted field name in the message;
        // this happens inside onCreate, before loadPlan runs.
        activity.mRcProgram = Utils.castView(Utils.findRequiredView(view, R.id.rc_program, "field \'mRcProgram\'"), R.id.rc_program, "field \'mRcProgram\'", RecyclerView.class);
        activity.mProgramDescription = Utils.castView(Utils.findRequiredView(view, R.id.txt_program_description, "field \'mProgramDescription\'"), R.id.txt_program_description, "field \'mProgramDescription\'", ExpandableTextView.class);
        activity.mBanner = Utils.castView(Utils.findRequiredView(view, R.id.img_banner, "field \'mBanner\'"), R.id.img_banner, "field \'mBanner\'", ImageView.class);
        activity.mPlanProgress = Utils.castView(Utils.findRequiredView(view, R.id.plan_progressBar, "field \'mPlanProgress\'"), R.id.plan_progressBar, "field \'mPlanProgress\'", ProgressBar.class);
        activity.mPlanCount = Utils.castView(Utils.findRequiredView(view, R.id.tv_program_progress, "field \'mPlanCount\'"), R.id.tv_program_progress, "field \'mPlanCount\'", TextView.class);
        activity.mAdBanner = Utils.castView(Utils.findRequiredView(view, R.id.adView, "field \'mAdBanner\'"), R.id.adView, "field \'mAdBanner\'", AdView.class);
        // The same view serves as the mBtnGoto field and as the click target, and its clicks go
        // through GotoClickListener to the no-argument ProgramActivity.onClick.
        View gotoView = Utils.findRequiredView(view, R.id.btn_goto, "field \'mBtnGoto\' and method \'onClick\'");
        activity.mBtnGoto = Utils.castView(gotoView, R.id.btn_goto, "field \'mBtnGoto\'", Button.class);
        this.btnGotoView = gotoView;
        this.btnGotoView.setOnClickListener(new GotoClickListener(activity));
    }

    /**
     * Removes only the go-to listener; the fields written to the activity keep their views.
     */
    @Override
    public void unbind() {
        btnGotoView.setOnClickListener(null);
        btnGotoView = null;
    }
}
