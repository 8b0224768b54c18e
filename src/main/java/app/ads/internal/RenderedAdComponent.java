package app.ads.internal;

/** An ad that an adapter renders itself: its events' source, the delegate of its listener, and the ad. */
public interface RenderedAdComponent {
    ConvertedResponse<?> getEventSource();

    Object getDelegate();

    Object getAd();
}
