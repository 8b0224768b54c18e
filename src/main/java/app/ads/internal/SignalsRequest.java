package app.ads.internal;

/** A request for the signals of an ad request of a kind. */
public final class SignalsRequest {
    public final AdRequestInfo info;
    public final int loadType;

    public SignalsRequest(AdRequestInfo info, int loadType) {
        this.info = info;
        this.loadType = loadType;
    }
}
