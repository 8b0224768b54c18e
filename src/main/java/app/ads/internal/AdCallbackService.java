package app.ads.internal;

/** The callback of a mediated ad that hears it was rendered. */
public interface AdCallbackService extends AdCallback {
    void sendCallback(AdCallbackPayload payload);
}
