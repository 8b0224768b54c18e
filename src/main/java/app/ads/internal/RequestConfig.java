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

    public synchronized void apply(Object extra) {
        this.target = extra;
    }
}
