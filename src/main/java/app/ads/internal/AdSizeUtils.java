package app.ads.internal;

import android.content.Context;

import java.util.List;

import app.api.AdSize;

/** The size parcel of an ad's sizes. */
public final class AdSizeUtils {
    private AdSizeUtils() {
    }

    public static AdSizeParcel create(Context context, List<AdSize> sizes) {
        return new AdSizeParcel(context, sizes.toArray(new AdSize[0]));
    }
}
