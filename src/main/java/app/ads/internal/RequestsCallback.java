package app.ads.internal;

import java.util.HashSet;

/** Takes the requests that a {@link RequestQueue}'s bundle has taken out. */
public interface RequestsCallback {
    void onRequests(HashSet<RequestEntry> requests);
}
