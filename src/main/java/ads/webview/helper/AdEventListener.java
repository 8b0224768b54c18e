package ads.webview.helper;

/** Hears what a rendered native ad shows: its ad unit, its media's format, and whether the ad has a media container. */
public interface AdEventListener {
    void onAdEvent(String adUnitId, String format, boolean hasMediaContainer);
}
