package app.ads.internal;

/** An ad's request settings: its video player's, and a full-screen loader's last request and the app's extra settings. */
public class RequestConfig {
    public boolean lenientErrors;
    public boolean useCache;
    public int bufferLimit;
    public int connectTimeoutMs;
    public int readTimeoutMs;
    public int retryCount;
    public int loadCheckInterval;
    public AdRequestParcel requestParcel;
    public String adUnitId;
    public Object target;
    /** The SDK's version, as an ad web view's user agent carries it and its page reads it. */
    public String userAgent;
    public String versionName;
    /** Whether the video's track is off only while it plays (else from when the surface is ready). */
    public boolean tracksWhilePlayingOnly;

    public synchronized void apply(Object extra) {
        this.target = extra;
    }
}
