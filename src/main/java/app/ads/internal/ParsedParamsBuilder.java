package app.ads.internal;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Builds a request parcel; a new builder builds the default request. */
public final class ParsedParamsBuilder {
    final List<String> keywords = new ArrayList<>();
    final Bundle networkExtras = new Bundle();
    String contentUrl;
    String requestPackage;
    boolean testMode;

    public AdRequestParcel build() {
        return new AdRequestParcel(8, -1L, new Bundle(), keywords.isEmpty() ? null : keywords, testMode, -1, false,
                null, null, null, contentUrl, new Bundle(), networkExtras, new ArrayList<>(), null, requestPackage,
                false, null, -1, null, 0, new ArrayList<>(), null);
    }
}
