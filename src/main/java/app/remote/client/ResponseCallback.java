package app.remote.client;

/** Hears how a request ended: status code 0 or an error, and the receiver's error result if any. */
public interface ResponseCallback {
    void onResult(long requestId, int statusCode, Object result);
}
