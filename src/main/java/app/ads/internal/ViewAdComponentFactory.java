package app.ads.internal;

/** Makes the component of a mediated view ad: from the request and the adapter's view with its size. */
public interface ViewAdComponentFactory {
    ViewAdComponent create(AdRequestWrapper request, ViewAdConfig config);
}
