package app.sdk.formats;

import app.ads.api.nativead.NativeImage;

/** A native ad of the SDK's formats; its images are {@link Image}s. */
public abstract class NativeAd {
    /** An image of a native ad. */
    public abstract static class Image extends NativeImage {
    }
}
