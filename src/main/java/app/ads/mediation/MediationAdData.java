package app.ads.mediation;

import app.ads.AdRequestBuilder;

/** A mediation network's native ad data: whether it is ready and clickable, and its video extras for the native ad's controller. */
public interface MediationAdData {
    boolean isReady();

    boolean hasExtras();

    boolean isClickable();

    void applyRequestBuilder(AdRequestBuilder builder);
}
