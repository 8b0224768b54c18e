package app.ads.internal;

/** A custom-rendered ad's request that the app answers: the address, the timeout, where the answer goes. */
public final class RequestTask {
    public final ResultHolder result;
    public final int timeoutMillis;
    public final String url;

    public RequestTask(ResultHolder result, int timeoutMillis, String url) {
        this.result = result;
        this.timeoutMillis = timeoutMillis;
        this.url = url;
    }
}
