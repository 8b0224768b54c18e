package app.ads.internal;

/** Lets a cache client go once its fetch is over. */
public final class CacheHelper {
    private CacheHelper() {
    }

    public static void release(ServiceClient client) {
        client.disconnect();
    }
}
