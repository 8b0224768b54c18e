package app.ads.internal;

import app.api.adapters.AdapterEntry;

/** An adapter's response, over its Binder. */
public final class AdapterEntryImpl implements AdapterEntry {
    public final AdOverlayListener response;

    public AdapterEntryImpl(AdOverlayListener response) {
        this.response = response;
    }
}
