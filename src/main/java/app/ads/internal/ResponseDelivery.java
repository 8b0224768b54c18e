package app.ads.internal;

/** Hands a response to its request's listener; the runnable runs after. */
public interface ResponseDelivery {
    void postResponse(QueuedRequest<?> request, RequestResponse<?> response, Runnable then);
}
