package app.ads.internal;

import android.os.Bundle;

/** Parcel of the video options of an ad manager. */
public final class VideoOptionsParcel extends BundleParcel {
    public static final Creator<VideoOptionsParcel> CREATOR = creator(VideoOptionsParcel::new, VideoOptionsParcel[]::new);

    public VideoOptionsParcel(Bundle values) {
        super(values);
    }
}
