package app.ads.internal;

import java.util.ArrayList;
import java.util.List;

/** The ad responses that loaded, each with the builder of its tracking URLs, for the ad's later pings. */
public final class AdStore {
    private final List<ResponseRecorder> responses = new ArrayList<>();

    public synchronized void add(ResponseRecorder response) {
        responses.add(response);
    }
}
