/*
 * Draws the text view's suffix with its suffixPaint at x 0 on a fixed baseline of 20 px, and draws
 * nothing when suffix is null. setAlpha and setColorFilter leave the drawing unchanged.
 */
package app.dialogs;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velnevio.muaythaitrainer.custom.SuffixTextView;

public final class SuffixTextViewDrawable extends Drawable {

    public final SuffixTextView textView;

    public SuffixTextViewDrawable(final SuffixTextView textView) {
        this.textView = textView;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if(textView.suffix != null)
            canvas.drawText(textView.suffix, 0, 20, textView.suffixPaint);
    }

    @Override
    public void setAlpha(int alpha) { }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) { }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
