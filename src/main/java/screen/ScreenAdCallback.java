package screen;

import callbacks.AdCallback;

/**
 * The ad callback of a screen that loads its native ad through NativeAdLoadCallback.
 */
public class ScreenAdCallback extends AdCallback {
}
