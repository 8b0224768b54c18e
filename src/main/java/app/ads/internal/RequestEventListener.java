package app.ads.internal;

/**
 * Hears an ad request's telemetry events: the request, the app's part of it, the load and its failure. Callers use the
 * first names; a listener overrides either name of each event.
 */
public interface RequestEventListener {
    default void onSignalReady(AdRequestEnvelope request) {
        onRequestReceived(request);
    }

    default void onRequestReceived(AdRequestEnvelope request) {
    }

    default void onError(ErrorInfo info) {
        onErrorInfo(info);
    }

    default void onErrorInfo(ErrorInfo info) {
    }

    void onLoaded();

    default void onFailure(AdError error) {
        onFailed(error);
    }

    default void onFailed(AdError error) {
    }
}
