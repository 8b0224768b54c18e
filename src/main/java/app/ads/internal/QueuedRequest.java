package app.ads.internal;

import java.util.ArrayList;
import java.util.List;

/** A request of the response cache's queue: cached under its URL, with the markers of its way through the queue. */
public class QueuedRequest<T> {
    public final String url;
    public final List<String> markers = new ArrayList<>();
    public RequestCompleteListener completeListener;

    public QueuedRequest(String url) {
        this.url = url;
    }

    public String getCacheKey() {
        return url;
    }

    public void addMarker(String marker) {
        markers.add(marker);
    }

    public void setCompleteListener(RequestCompleteListener listener) {
        completeListener = listener;
    }
}
