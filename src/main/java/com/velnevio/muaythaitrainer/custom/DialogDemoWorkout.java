/*
 * Full-screen dialog fragment showing an exercise's name, description and sub text above two tabs,
 * an animation page and a video page. onCreate() sets the style, retains the instance and builds
 * preferences; onCreateDialog() fetches the activity's view model and reads the exercise from the
 * arguments. onCreateView() inflates the layout into a fresh FrameLayout and binds the views, and
 * onViewCreated() fills the pager and the texts. On a configuration change the same layout is
 * inflated again into the existing root and refilled, and dismissing clears the view model's
 * dialog-showing flag.
 */
package com.velnevio.muaythaitrainer.custom;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.fragment.VideoDemoFragment;
import com.velnevio.muaythaitrainer.fragment.VideoYtFragment;
import com.google.android.material.tabs.TabLayout;

import app.model.Action;
import app.workout.listeners.ExerciseViewModel;
import app.data.AppPreferences;

public class DialogDemoWorkout extends DialogFragment implements View.OnClickListener {

    /**
     * Read from the EXERCISE_OBJECT argument in onCreateDialog(); the texts and the pager pages
     * read it without a null check, so that argument must be supplied.
     */
    public Action exercise;
    /**
     * Scoped to the activity, so the dialog-showing flag set false in onDismiss() is the one the
     * activity sees.
     */
    public ExerciseViewModel viewModel;
    public AppPreferences preferences;
    /**
     * The bound views are reassigned by each ButterKnife.bind() call in onCreateView() and
     * onConfigurationChanged(), so after a rotation they refer to the newly inflated views.
     */
    @BindView(R.id.tv_exercise_name)
    public TextView mExerciseName;
    @BindView(R.id.tv_exercise_description)
    public TextView mExerciseDescription;
    @BindView(R.id.tv_sub)
    public TextView tvSub;
    @BindView(R.id.tabLayout)
    public TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    public ViewPager mViewPager;

    @Override
    public void onDestroyView() {
        // A null dismiss message means dismissing the dialog afterwards sends no stored Message.
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is forced to fill both axes each time onStart() runs, after super.onStart(); skipped
        // while the dialog is null.
        if (getDialog() != null) {
            getDialog().getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Rebuilds the content in place: the current root is emptied, the layout is inflated into it
     * again, the views are bound again, and the pager and texts are set as in onViewCreated().
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        LayoutInflater inflater = LayoutInflater.from(requireActivity());
        ViewGroup root = (ViewGroup) getView();
        // remove old inflated dialog_demo_layout
        root.removeAllViewsInLayout();

        // child layout after rotate
        View v = inflater.inflate(R.layout.dialog_demo_layout, root);
        ButterKnife.bind(this, v);

        DemoPagerAdapter adapter = new DemoPagerAdapter(getChildFragmentManager());

        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);

        mExerciseName.setText(preferences.isTranslateName() ? exercise.getAltName() : exercise.getName());
        mExerciseDescription.setText(exercise.getDescription());
        tvSub.setText(exercise.getSub());
        super.onConfigurationChanged(newConfig);
    }

    /**
     * A dialog-showing fragment creates its dialog before onCreateView(), so viewModel and
     * exercise are already set when onViewCreated() fills the views.
     */
    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        // view model shared with the activity
        viewModel = new ViewModelProvider(requireActivity()).get(ExerciseViewModel.class);

        // exercise passed in the arguments
        Bundle arguments = getArguments();
        // With no arguments, exercise keeps its previous value, which is null on first creation.
        if (arguments != null)
            exercise = arguments.getParcelable("EXERCISE_OBJECT");

        return dialog;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The full-screen style works together with the MATCH_PARENT window layout set in
        // onStart().
        setStyle(STYLE_NORMAL, R.style.full_screen_dialog);
        // A retained instance keeps exercise, viewModel and preferences across configuration
        // changes; onDestroyView() checks this flag.
        setRetainInstance(true);
        preferences = new AppPreferences(requireContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle bundle) {
        // The container passed in is not used; the root is a new FrameLayout that
        // onConfigurationChanged() can later empty and fill again.
        ViewGroup root = new FrameLayout(requireActivity());

        root.removeAllViewsInLayout(); // clear old layout

        // Inflating with a non-null root attaches the layout to it and returns root itself, so v
        // and root are the same view.
        final View v = inflater.inflate(R.layout.dialog_demo_layout, root);
        ButterKnife.bind(this, v);

        return root;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The adapter gives two pages: position 0 is "Animation" with VideoDemoFragment, and
        // position 1 is "Video" with VideoYtFragment.
        DemoPagerAdapter adapter = new DemoPagerAdapter(getChildFragmentManager());

        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);

        mExerciseName.setText(preferences.isTranslateName() ? exercise.getAltName() : exercise.getName());
        mExerciseDescription.setText(exercise.getDescription());
        tvSub.setText(exercise.getSub());


    }

    /**
     * Reached through the close button's CloseButtonClickListener; the id check ignores any other
     * view passed in.
     */
    @Override
    @OnClick(R.id.btn_close)
    public void onClick(View v) {
        if (v.getId() == R.id.btn_close) {
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the base dismissal, so the shared flag goes false only once the dialog is
        // actually closing.
        viewModel.setDialogShowing(false);
    }

    /**
     * An inner class, so getItem() can read the enclosing dialog's exercise.
     */
    public final class DemoPagerAdapter extends FragmentPagerAdapter {

        public DemoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles match getItem(): 0 is the animation page, anything else the video page.
            if (position == 0)
                return "Animation";
            else
                return "Video";
        }

        @Override
        public Fragment getItem(int pos) {
            Fragment fragment = null;

            // Position 1 gets the exercise URL under "video_url"; any other position, in practice
            // 0, gets the video file under "video_demo".
            if (pos == 1) {
                String videoId = exercise.getUrl();
                fragment = new VideoYtFragment();
                Bundle bundle = new Bundle();
                bundle.putString("video_url", videoId);
                fragment.setArguments(bundle);
            } else {
                String videoFile = exercise.getVideo();
                fragment = new VideoDemoFragment();
                Bundle bundle = new Bundle();
                bundle.putString("video_demo", videoFile);
                fragment.setArguments(bundle);
            }

            return fragment;
        }

        @Override
        public int getCount() {
            // Keep in step with getPageTitle() and getItem(), which only branch on 0 and 1.
            return 2;
        }
    }
}
