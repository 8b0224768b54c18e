package app.ads.internal;

/** The per-manager settings of a full-screen loader's requests: the last request and the app's extra settings. */
public final class RequestConfig {
    public AdRequestParcel requestParcel;
    public String adUnitId;
    public Object target;

    public synchronized void apply(Object extra) {
        this.target = extra;
    }
}
