package app.dialogs;

import com.velnevio.muaythaitrainer.admodule.CustomRatingBar;
import com.velnevio.muaythaitrainer.custom.DialogRating;

/**
 * Keeps the DialogRating it was built with; no callback body is defined here.
 */
public final class DialogRatingListener implements CustomRatingBar.OnRatingChangeListener {

    public final DialogRating rating;

    public DialogRatingListener(final DialogRating rating) {
        this.rating = rating;
    }
}
