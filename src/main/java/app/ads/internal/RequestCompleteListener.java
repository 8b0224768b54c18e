package app.ads.internal;

/** Hears that a queued request has its response, or finished without a usable one. */
public interface RequestCompleteListener {
    void onResponse(QueuedRequest<?> request, RequestResponse<?> response);

    void onRequestFinished(QueuedRequest<?> request);
}
