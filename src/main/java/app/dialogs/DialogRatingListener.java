package app.dialogs;

import com.velnevio.muaythaitrainer.admodule.CustomRatingBar;
import com.velnevio.muaythaitrainer.custom.DialogRating;

/**
 * Keeps the DialogRating it was built with and stores the stars picked on its bar as the rating.
 */
public final class DialogRatingListener implements CustomRatingBar.OnRatingChangeListener {

    public final DialogRating rating;

    public DialogRatingListener(final DialogRating rating) {
        this.rating = rating;
    }

    @Override
    public void onRatingChange(float stars) {
        rating.rating = (int) stars;
    }
}
