package d.i.b.e.a.b0;

import app.ads.AdErrorInfo;

/** An adapter's answer to an ad's load (obfuscated name of the load callback): the ad it loaded, or its error. */
public interface d_2<AdT> {
    /** A listener's callback; the SDK's wrappers hear the failures only. */
    default void onSuccess(AdT ad) {
    }

    void a(AdErrorInfo error);
}
