/*
 * Adapts a remote native-ad image into the SDK's NativeAd.Image. The constructor reads the
 * drawable, URI and scale once and caches them in final fields, and getUri serves the cached URI.
 */
package app.ads.internal;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.RemoteException;

import app.wrapper.ObjectWrapper;
import app.sdk.formats.NativeAd;

import obfuse.NPStringFog;

public final class NativeAdImage extends NativeAd.Image {
    public final Drawable image;
    public final Uri imageUri;
    public final AdOverlayListener nativeAd;
    public final double scale;

    public NativeAdImage(AdOverlayListener adOverlayListener) {
        String message = NPStringFog.decode("");
        this.nativeAd = adOverlayListener;
        // Each remote read has its own try block, so a RemoteException loses only that one value.
        // In that case the drawable and URI stay null and the scale falls back to 1.0.
        Drawable drawable = null;
        try {
            ObjectWrapper wrapper = adOverlayListener.getImageWrapper();
            if (wrapper != null) {
                // A null wrapper skips unwrapping and leaves the drawable null.
                drawable = (Drawable) ObjectWrapper.unwrap(wrapper);
            }
        } catch (RemoteException e) {
            LogUtil.logErrorWithThrowable(message, e);
        }
        this.image = drawable;
        Uri uri = null;
        try {
            uri = nativeAd.getImageUri();
        } catch (RemoteException e) {
            LogUtil.logErrorWithThrowable(message, e);
        }
        this.imageUri = uri;
        double d = 1.0d;
        try {
            d = nativeAd.getImageScale();
        } catch (RemoteException e) {
            LogUtil.logErrorWithThrowable(message, e);
        }
        this.scale = d;
        try {
            nativeAd.getWidth();
        } catch (RemoteException e) {
            LogUtil.logErrorWithThrowable(message, e);
        }
        try {
            nativeAd.getHeight();
        } catch (RemoteException e) {
            LogUtil.logErrorWithThrowable(message, e);
        }
    }

    @Override
    public final Uri getUri() {
        return this.imageUri;
    }
}
