package app.ads.internal;

import java.util.Map;

/** The first entries of the maps that a signal program gets for the query, view and click signals. */
public interface SignalMapProvider {
    Map<String, Object> newSignalMap();

    Map<String, Object> newViewSignalMap();

    Map<String, Object> newClickSignalMap();
}
