package app.ads.internal;

import android.os.Bundle;

import app.sdk.formats.FormatOptions;

/**
 * The app's native ad options as an adapter's request carries them (a parcel): the options' version, whether only the
 * images' URLs are wanted, the images' orientation, several images, the AdChoices corner, video options, the custom
 * "mute this ad" and the media's aspect ratio. A newer version carries more of them.
 */
public final class AdRequestOptions extends BundleParcel {
    public static final Creator<AdRequestOptions> CREATOR = creator(AdRequestOptions::new, AdRequestOptions[]::new);

    public final int version;
    public final boolean returnUrlsOnly;
    public final int imageOrientation;
    public final boolean multipleImages;
    public final int adChoicesPlacement;
    public final VideoOptionsParcel videoOptions;
    public final boolean customMuteThisAd;
    public final int mediaAspectRatio;

    public AdRequestOptions(Bundle values) {
        super(values);
        version = this.values.getInt("version");
        returnUrlsOnly = this.values.getBoolean("returnUrlsOnly");
        imageOrientation = this.values.getInt("imageOrientation");
        multipleImages = this.values.getBoolean("multipleImages");
        adChoicesPlacement = this.values.getInt("adChoicesPlacement", 1);
        Bundle video = this.values.getBundle("videoOptions");
        videoOptions = video == null ? null : new VideoOptionsParcel(video);
        customMuteThisAd = this.values.getBoolean("customMuteThisAd");
        mediaAspectRatio = this.values.getInt("mediaAspectRatio");
    }

    /** The options in the newer native ad API's form; none without options. */
    public static FormatOptions toFormatOptions(AdRequestOptions options) {
        return options == null ? new FormatOptions(new AdRequestOptions(null)) : new FormatOptions(options);
    }
}
