package app.ads.internal;

import android.content.Context;

import java.util.List;

import app.api.AdSize;

/** {@link AdSizeUtils#create} under the name the view ad manager calls. */
public final class AdSizeFactory {
    private AdSizeFactory() {
    }

    public static AdSizeParcel createSizeParcel(Context context, List<AdSize> sizes) {
        return AdSizeUtils.create(context, sizes);
    }
}
