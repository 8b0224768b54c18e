package app.ads.internal;

/** The adapter that a lookup found, with its listener. */
public final class AdapterLookupResult<A, L extends LoadListener> extends AdapterHolder<A, L> {
    public AdapterLookupResult(A adapter, L listener, String params) {
        super(adapter, listener, listener, params);
    }
}
