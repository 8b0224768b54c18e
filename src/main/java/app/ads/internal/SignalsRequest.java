package app.ads.internal;

/** A request for the signals of an ad request of a kind: the app's part of the request and the kind (its index). */
public final class SignalsRequest {
    public final ErrorInfo info;
    public final int loadType;

    public SignalsRequest(ErrorInfo info, int loadType) {
        this.info = info;
        this.loadType = loadType;
    }
}
