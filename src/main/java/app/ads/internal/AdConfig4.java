package app.ads.internal;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** An app's ad request: keywords, the content URL, network extras and whether it is a test request. */
public final class AdConfig4 {
    final List<String> keywords;
    final String contentUrl;
    final Bundle networkExtras;
    final boolean testMode;

    AdConfig4(Builder builder) {
        this.keywords = Collections.unmodifiableList(new ArrayList<>(builder.keywords));
        this.contentUrl = builder.contentUrl;
        this.networkExtras = new Bundle(builder.networkExtras);
        this.testMode = builder.testMode;
    }

    /** The network extras, which the adapter creator hands on to the mediation adapters. */
    public Bundle getRequestParams() {
        return networkExtras;
    }

    public static final class Builder {
        private final List<String> keywords = new ArrayList<>();
        private final Bundle networkExtras = new Bundle();
        private String contentUrl;
        private boolean testMode;

        public Builder addKeyword(String keyword) {
            keywords.add(keyword);
            return this;
        }

        public Builder setContentUrl(String contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public Builder addNetworkExtras(Bundle extras) {
            networkExtras.putAll(extras);
            return this;
        }

        public Builder setTestMode(boolean testMode) {
            this.testMode = testMode;
            return this;
        }

        public AdConfig4 build() {
            return new AdConfig4(this);
        }
    }
}
