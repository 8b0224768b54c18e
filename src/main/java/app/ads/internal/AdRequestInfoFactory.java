package app.ads.internal;

/** Makes the log records of ad requests. */
public final class AdRequestInfoFactory {
    public AdRequestInfo create(String type) {
        return new AdRequestInfo(type, this);
    }
}
