package app.ads.internal;

/** A loaded (or cached) result: the ad, or the server response to render it from, with its info. */
public final class AdResult<AdT> {
    public final AdT ad;
    public final Object response;
    public final AdResultInfo info;

    public AdResult(AdT ad, Object response, AdResultInfo info) {
        this.ad = ad;
        this.response = response;
        this.info = info;
    }
}
