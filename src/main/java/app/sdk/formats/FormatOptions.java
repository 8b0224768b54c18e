package app.sdk.formats;

import app.ads.internal.AdRequestOptions;
import app.sdk.VideoOptions;

/** A native ad's options in the newer native ad API's form, from the options that the request carries. */
public final class FormatOptions {
    public final boolean returnUrlsOnly;
    public final boolean multipleImages;
    public final int adChoicesPlacement;
    public final int mediaAspectRatio;
    public final boolean customMuteThisAd;
    public final VideoOptions videoOptions;

    public FormatOptions(AdRequestOptions options) {
        returnUrlsOnly = options.returnUrlsOnly;
        multipleImages = options.multipleImages;
        adChoicesPlacement = options.adChoicesPlacement;
        mediaAspectRatio = options.mediaAspectRatio;
        customMuteThisAd = options.customMuteThisAd;
        videoOptions = options.videoOptions == null ? null : new VideoOptions(options.videoOptions);
    }
}
