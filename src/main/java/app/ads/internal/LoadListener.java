package app.ads.internal;

/** The listener of an adapter's ad load: the pipeline sets the callback that it completes. */
public interface LoadListener {
    void setLoadCallback(AdapterLoadCallback callback);
}
