package app.ads.internal;

import android.os.SystemClock;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** When each stage of a load started. */
public class StageTracker {
    private final Map<SessionKey, Long> starts = new ConcurrentHashMap<>();

    public void record(SessionKey stage) {
        starts.put(stage, SystemClock.elapsedRealtime());
    }
}
