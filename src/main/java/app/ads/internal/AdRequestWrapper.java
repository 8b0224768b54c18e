/*
 * Bundles a request envelope, its ad settings and a tag for handing to a component factory, and
 * replaces a null tag with a fixed default.
 */
package app.ads.internal;

import obfuse.NPStringFog;

public final class AdRequestWrapper {
    public final AdRequestEnvelope request;
    public final AdSettings adConfig;
    public final String tag;

    public AdRequestWrapper(AdRequestEnvelope request, AdSettings adConfig, String str) {
        this.request = request;
        this.adConfig = adConfig;
        this.tag = str == null ? NPStringFog.decode("") : str;
    }

    public final AdRequestEnvelope getRequest() {
        return this.request;
    }

    public final AdSettings getAdConfig() {
        return this.adConfig;
    }

    /**
     * This reads through the request's responseInfo, so it throws NullPointerException if
     * responseInfo is null.
     */
    public final SignalResponseReader getAdSettings() {
        return this.request.responseInfo.reader;
    }

    public final String getTag() {
        return this.tag;
    }
}
