package app.ads.internal;

import android.content.Context;

/** Turns an app's ad request into the request parcel that the ad managers load. */
public final class AdRequestConverter {
    public static final AdRequestConverter INSTANCE = new AdRequestConverter();
    public static final AdRequestConverter instance = INSTANCE;

    private AdRequestConverter() {
    }

    public AdRequestParcel convert(Context context, AdConfig4 request) {
        ParsedParamsBuilder builder = new ParsedParamsBuilder();
        builder.networkExtras.putAll(request.networkExtras);
        builder.requestPackage = context.getPackageName();
        return builder.build();
    }
}
