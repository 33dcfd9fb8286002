/*
 * Holds the views of one course row, found once by id, so ProgramListAdapter's bind can set name,
 * level, image, badge and progress directly.
 */
package app.workout.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velnevio.muaythaitrainer.R;

public final class ProgramViewHolder extends RecyclerView.ViewHolder {
    public ImageView programImage;
    public View containerView;
    public TextView nameText, levelText, progressText;
    public ImageView newBadge;
    public ProgressBar progressBar;

    public ProgramViewHolder(View view) {
        super(view);
        programImage = (ImageView) view.findViewById(R.id.img_program_item);
        newBadge = (ImageView) view.findViewById(R.id.img_new);
        nameText = (TextView) view.findViewById(R.id.tv_program_name);
        levelText = (TextView) view.findViewById(R.id.tv_level);
        // The whole-row container receives the course click listener, so the row is clickable
        // beyond its image or text.
        containerView = view.findViewById(R.id.container);
        // The progress bar and its text are shown only for course type 1 and hidden otherwise.
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar_program);
        progressText = (TextView) view.findViewById(R.id.tv_program_progress);
    }
}
