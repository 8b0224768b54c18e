package app.ads.internal;

import app.api.adapters.AdapterEntry;

/** An image of a native ad's AdChoices info, over its Binder. */
public final class AdapterEntryImpl implements AdapterEntry {
    public final AdOverlayListener response;

    public AdapterEntryImpl(AdOverlayListener response) {
        this.response = response;
    }
}
