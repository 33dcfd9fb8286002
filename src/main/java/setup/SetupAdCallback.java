/*
 * Reads the activity's layoutAdNative and shimmerFrameLayout once, in the constructor. Both must
 * already be bound when this callback is built, because later changes to those fields are not
 * seen.
 */
package setup;

import com.velnevio.muaythaitrainer.activity.ui.firstsetup.FirstSetupActivity;

/**
 * Shows the setup wizard's native ad, or hides its frame and shimmer when none loads. kind 0 is
 * the only placement the wizard asks for.
 */
public final class SetupAdCallback extends ads.NativeAdCallback {
    public final int kind;

    public SetupAdCallback(int kind, FirstSetupActivity activity) {
        super(activity, activity.layoutAdNative, activity.shimmerFrameLayout);
        this.kind = kind;
    }
}
