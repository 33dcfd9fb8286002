/*
 * Draws the edit text's suffix string with its suffixPaint at x 0, on a baseline at the view's top
 * padding. When suffix is null nothing is drawn, and setAlpha and setColorFilter leave the drawing
 * unchanged.
 */
package app.dialogs;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velnevio.muaythaitrainer.custom.SuffixEditText;

public final class SuffixEditTextDrawable extends Drawable {

    public final SuffixEditText editText;
    public SuffixEditTextDrawable(final SuffixEditText editText) {
        this.editText = editText;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if(editText.suffix != null)
            canvas.drawText(editText.suffix, 0, editText.getPaddingTop(), editText.suffixPaint);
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
