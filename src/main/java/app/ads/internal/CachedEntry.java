package app.ads.internal;

/** A cached result with the parameters it was cached under. */
public final class CachedEntry<AdT> {
    public final AdResult<AdT> adResult;
    public final Object params;

    public CachedEntry(AdResult<AdT> adResult, Object params) {
        this.adResult = adResult;
        this.params = params;
    }
}
