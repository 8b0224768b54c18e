package app.sdk;

import android.os.Bundle;

import app.ads.internal.VideoOptionsParcel;

/** The video options of an ad, as the app set them (the parcel's values). */
public final class VideoOptions {
    public final Bundle values;

    public VideoOptions(VideoOptionsParcel parcel) {
        this.values = parcel.values;
    }
}
