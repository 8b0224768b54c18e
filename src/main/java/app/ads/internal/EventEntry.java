package app.ads.internal;

import android.os.Bundle;

/** An event subscription of the remote configuration: the event, its origin and its parameters. */
public final class EventEntry {
    public final String key;
    public final String origin;
    public final Bundle bundle;

    /** A named value of a timing report (its origin). */
    public EventEntry(String key, String value) {
        this(key, value, null);
    }

    public EventEntry(String key, String origin, Bundle bundle) {
        this.key = key;
        this.origin = origin;
        this.bundle = bundle;
    }
}
