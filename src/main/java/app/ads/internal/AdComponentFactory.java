package app.ads.internal;

/** Makes the component of an ad that an adapter renders itself: from the request and the adapter's callback bridge. */
public interface AdComponentFactory {
    RenderedAdComponent create(AdRequestWrapper request, AdComponentModule module);
}
