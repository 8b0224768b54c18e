package app.ads.internal;

/** The SDK's service as the signal part calls it: the signals task of a request. */
public interface AdSignalsFactory {
    BaseSignalsTask loadAd(ErrorInfo request, int loadType);
}
