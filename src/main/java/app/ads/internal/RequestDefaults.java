package app.ads.internal;

/** The correlator of the script engine's answers to the SDK's requests. */
public final class RequestDefaults {
    public static final RequestCorrelator defaultCorrelator = new RequestCorrelator();
}
