package app.ads.sdk.mediation;

import app.ads.AdErrorInfo;
import d.i.b.e.a.b0.d_2;

/** An adapter's load callback ({@link d_2}) under the name its failure is heard by: {@code onAdError}. */
public interface AdFailureListener<AdT> extends d_2<AdT> {
    void onAdError(AdErrorInfo error);

    @Override
    default void a(AdErrorInfo error) {
        onAdError(error);
    }
}
