/*
 * RecyclerView adapter for picking exercises. Each row shows an Action's name (the alternate name
 * when the translate preference is on), its asset image loaded with Glide, its type and a
 * checkbox. Selection is kept in checkedStates, keyed by action id. For non-members, rows of
 * premium actions show a lock panel and get no click handlers; all other rows get
 * ExerciseCheckClickListener and ExerciseDetailClickListener, which report through the listener.
 */
package com.velnevio.muaythaitrainer.common.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.AppPreferences;
import app.model.Action;
import app.util.ExerciseFileNames;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnevio.muaythaitrainer.R;

import java.util.ArrayList;

public final class SelectAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Starts empty and is filled from outside; every element must be an Action, because
     * onBindViewHolder casts it.
     */
    public ArrayList exercises;
    public ExerciseSelectionListener listener;
    // Checked state per action id
    public boolean checkedStates[] = new boolean[200];
    public AppPreferences prefs;

    public SelectAdapter(Context context, ExerciseSelectionListener listener) {
        this.context = context;
        this.exercises = new ArrayList<>();
        this.listener = listener;
        for (int i = 0; i < checkedStates.length; i++)
            checkedStates[i] = false;
        prefs = new AppPreferences(context);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_select_exericse_item_layout, parent, false);
        return new SelectViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SelectViewHolder holder = (SelectViewHolder) viewHolder;
        Action action = (Action) this.exercises.get(position);
        holder.mExerciseName.setText(prefs.isTranslateName() ? action.getAltName() : action.getName());
        // The image name comes from the action's video name through ExerciseFileNames and is read
        // from the app's assets folder.
        String imageFile = "file:///android_asset/exercises/" + ExerciseFileNames.toFileName(action.getVideo()) + ".jpg";
        com.bumptech.glide.Glide.with(this.context)
                .load(Uri.parse(imageFile))
                .into(holder.mDemoExercise);

        holder.mCbExercise.setVisibility(View.VISIBLE);
        holder.mType.setText(action.getSub());
        // A recycled holder carries the previous row's check state, so every bind resets it from
        // checkedStates.
        holder.mCbExercise.setChecked(checkedStates[action.getActionId()]);

        // Premium actions stay locked for non-members, and a recycled row drops the handlers of
        // the action it showed before.
        if(action.getPremium() == 1 && !prefs.isPremiumMember()) {
            holder.lnPremium.setVisibility(View.VISIBLE);
            holder.mContainer.setOnClickListener(null);
            holder.imgDetail.setOnClickListener(null);
        } else {
            holder.lnPremium.setVisibility(View.GONE);
            holder.mContainer.setOnClickListener(new ExerciseCheckClickListener(this, action, holder));
            holder.imgDetail.setOnClickListener(new ExerciseDetailClickListener(this, action));
        }
    }

    @Override
    public final int getItemCount() {
        return this.exercises.size();
    }

    /**
     * Declares no methods; the click listeners cast it to SelectExerciseActivity to reach that
     * activity's state.
     */
    public interface ExerciseSelectionListener {

    }

    public class SelectViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.container)
        public View mContainer;

        @BindView(R.id.img_exercise)
        public ImageView mDemoExercise;

        @BindView(R.id.tv_exercise_name_demo)
        public TextView mExerciseName;

        @BindView(R.id.tv_exercise_type)
        public TextView mType;

        @BindView(R.id.cb_exercise)
        public CheckBox mCbExercise;

        @BindView(R.id.ln_premium)
        public View lnPremium;

        @BindView(R.id.img_detail)
        public View imgDetail;

        public SelectViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.mType.setVisibility(View.VISIBLE);
        }
    }
}
