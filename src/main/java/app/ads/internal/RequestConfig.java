package app.ads.internal;

/** An ad's settings of its video player. */
public class RequestConfig {
    public boolean lenientErrors;
    public boolean useCache;
    public int bufferLimit;
    public int connectTimeoutMs;
    public int readTimeoutMs;
    public int retryCount;
    public int loadCheckInterval;
}
