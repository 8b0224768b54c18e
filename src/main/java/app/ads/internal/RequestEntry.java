package app.ads.internal;

import android.os.Bundle;

import app.availability.util.Clock;

/** One request of a {@link RequestQueue}: its id, tag and the time it was made. */
public final class RequestEntry {
    private final String id;
    private final String tag;
    private final long createdMillis;

    public RequestEntry(Clock clock, RequestQueue queue, String id, String tag) {
        this.id = id;
        this.tag = tag;
        this.createdMillis = clock.currentTimeMillis();
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("request_id", id);
        bundle.putString("tag", tag);
        bundle.putLong("created_time", createdMillis);
        return bundle;
    }
}
