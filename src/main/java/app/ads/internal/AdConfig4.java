package app.ads.internal;

import android.os.Bundle;

/** An app's ad request: its network extras. */
public final class AdConfig4 {
    final Bundle networkExtras;

    AdConfig4(Builder builder) {
        this.networkExtras = new Bundle();
    }

    /** The network extras, which the adapter creator hands on to the mediation adapters. */
    public Bundle getRequestParams() {
        return networkExtras;
    }

    public static final class Builder {
        public AdConfig4 build() {
            return new AdConfig4(this);
        }
    }
}
