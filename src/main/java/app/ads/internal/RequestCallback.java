package app.ads.internal;

/** Completes a custom-rendering load with the app's answer to its request. */
public final class RequestCallback {
    private final SafeFuture<Object> future;

    public RequestCallback(AdRequestLoader<?> loader, SafeFuture future, AdRequestEnvelope envelope, AdSettings settings,
            ResultHolder holder) {
        this.future = future;
    }

    public void onFailure(String error) {
        future.setException(new FetchException(3, error));
    }
}
