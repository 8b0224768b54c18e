package app.ads.internal;

/** A full-screen manager's request: an interstitial of the manager's size. */
public final class RequestBuilder extends AdRequestInfoImpl {
    public final AdSizeParcel size;

    public RequestBuilder(AdSizeParcel size) {
        super(2);
        this.size = size;
    }
}
