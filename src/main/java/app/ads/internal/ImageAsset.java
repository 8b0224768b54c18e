package app.ads.internal;

import android.net.Uri;

import app.wrapper.ObjectWrapper;

/**
 * An image of a native ad: its address and size. It is the image's Binder ({@link AdOverlayListener}) as the app's
 * native ad reads it: the SDK gives its address only, so no drawable; its scale is 1.
 */
public final class ImageAsset extends ProtoBase implements AdOverlayListener {
    public final String url;
    public final int width;
    public final int height;

    public ImageAsset(String url, int width, int height) {
        super("");
        this.url = url;
        this.width = width;
        this.height = height;
    }

    @Override
    public ObjectWrapper getIcon() {
        return null;
    }

    @Override
    public Uri getUri() {
        return Uri.parse(url);
    }

    @Override
    public double getRatio() {
        return 1.0d;
    }

    @Override
    public int getVersion() {
        return width;
    }

    @Override
    public int getStatus() {
        return height;
    }
}
