package app.ads.internal;

/** Makes an ad's web view of a size, for an ad's settings and its signal response (none for an overlay). */
public interface WebViewFactory2 {
    AdView create(AdSizeParcel size, AdSettings settings, SignalResponseReader response) throws WebViewCreationException;
}
