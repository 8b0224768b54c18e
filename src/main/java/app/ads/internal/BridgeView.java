package app.ads.internal;

import java.util.Map;

/** A view that hands events on to its page (VisibilityListener): the event's name and parameters. */
public interface BridgeView {
    void dispatch(String event, Map<String, ?> params);
}
