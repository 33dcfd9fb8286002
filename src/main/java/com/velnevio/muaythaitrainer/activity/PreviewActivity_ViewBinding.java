/*
 * Wires PreviewActivity's views from its inflated layout. Each field is found by id with
 * findRequiredView, which throws if the id is absent, and castView checks the view's type. Two
 * views also get click handlers: btn_goto calls gotoWorkout and txt_reset calls reset, both
 * through DebouncedClickListener subclasses. The binding keeps those two views so that unbind can
 * clear their listeners, which drops the listeners' references to the activity.
 */
package com.velnevio.muaythaitrainer.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.custom.ExpandableTextView;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;

public class PreviewActivity_ViewBinding implements Unbinder {
	/**
	 * Held only so unbind can detach the listeners; both fields are null after unbind.
	 */
	public View gotoButtonView;
	public View resetButtonView;

	public PreviewActivity_ViewBinding(PreviewActivity target, View view) {
		target.mDemoRc = Utils.castView(Utils.findRequiredView(view, R.id.rc_demo, "field 'mDemoRc'"), R.id.rc_demo, "field 'mDemoRc'", RecyclerView.class);
		target.mBanner = Utils.castView(Utils.findRequiredView(view, R.id.img_banner, "field 'mBanner'"), R.id.img_banner, "field 'mBanner'", ImageView.class);
		target.mAppBarLayout = Utils.castView(Utils.findRequiredView(view, R.id.app_bar, "field 'mAppBarLayout'"), R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
		target.mAdBanner = Utils.castView(Utils.findRequiredView(view, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
		target.tvWorkoutIntro = Utils.castView(Utils.findRequiredView(view, R.id.tv_workout_intro, "field 'tvWorkoutIntro'"), R.id.tv_workout_intro, "field 'tvWorkoutIntro'", TextView.class);
		target.mPlanLevel = Utils.castView(Utils.findRequiredView(view, R.id.tv_level, "field 'mPlanLevel'"), R.id.tv_level, "field 'mPlanLevel'", TextView.class);
		target.mCbX2 = Utils.castView(Utils.findRequiredView(view, R.id.cb_x2, "field 'mCbX2'"), R.id.cb_x2, "field 'mCbX2'", Switch.class);
		target.mCbTranslate = Utils.castView(Utils.findRequiredView(view, R.id.cb_translate, "field 'mCbTranslate'"), R.id.cb_translate, "field 'mCbTranslate'", Switch.class);
		target.mProgressReady = Utils.castView(Utils.findRequiredView(view, R.id.progress_ready_bottom, "field 'mProgressReady'"), R.id.progress_ready_bottom, "field 'mProgressReady'", ProgressBar.class);
		View gotoView = Utils.findRequiredView(view, R.id.btn_goto, "field 'mGoBtn' and method 'gotoWorkout'");
		// mGoBtn gets the plain View without castView, so a view of any type with this id is
		// accepted.
		target.mGoBtn = gotoView;
		this.gotoButtonView = gotoView;
		gotoView.setOnClickListener(new GotoWorkoutClickListener(target));
		target.mProgressTxt = Utils.castView(Utils.findRequiredView(view, R.id.txt_start, "field 'mProgressTxt'"), R.id.txt_start, "field 'mProgressTxt'", TextView.class);
		// The lookup message names both the field and the reset method because this one view
		// serves both.
		View resetView = Utils.findRequiredView(view, R.id.txt_reset, "field 'mResetBtn' and method 'reset'");
		target.mResetBtn = Utils.castView(resetView, R.id.txt_reset, "field 'mResetBtn'", TextView.class);
		this.resetButtonView = resetView;
		resetView.setOnClickListener(new ResetClickListener(target));
		target.mProgramDescription = Utils.castView(Utils.findRequiredView(view, R.id.txt_program_description, "field 'mProgramDescription'"), R.id.txt_program_description, "field 'mProgramDescription'", ExpandableTextView.class);
	}

	@Override
	public void unbind() {
		// Call only once: it clears both fields, so a second call finds them null.
		gotoButtonView.setOnClickListener(null);
		gotoButtonView = null;
		resetButtonView.setOnClickListener(null);
		resetButtonView = null;
	}

}
