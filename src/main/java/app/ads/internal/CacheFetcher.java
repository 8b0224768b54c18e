package app.ads.internal;

import android.content.Context;

import java.util.concurrent.Future;

/** Fetches the cached copy of a request from the services app's cache. */
public final class CacheFetcher {
    private CacheFetcher() {
    }

    public static Future<CacheResult> fetch(Context context, CacheEntry request) {
        return new CacheConnection(context, request).fetch();
    }
}
