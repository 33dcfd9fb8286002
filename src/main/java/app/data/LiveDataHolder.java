/*
 * Holds one native ad slot as LiveData and one shared NativeAdLoader for the first-run screens.
 */
package app.data;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.ads.nativead.NativeAd;

import adloader.NativeAdLoader;

/**
 * Session state shared by the first-run screens: the native ad preloaded by the splash, and the
 * native-ad loader the language and setup screens use.
 */
public final class LiveDataHolder {
    public final MutableLiveData<NativeAd> nativeAd = new MutableLiveData<>();
    public final NativeAdLoader nativeAdLoader = new NativeAdLoader();
    /**
     * Points to the same loader as nativeAdLoader, so a callback set through either name applies
     * to both.
     */
    public final NativeAdLoader adHelper = nativeAdLoader;
}
