package app.ads.internal;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/** Tells the banner managers to refresh, after a delay (while their view is not on the screen). */
public class ViewEventBridge {
    private final Map<ViewEventListener, Executor> listeners = new ConcurrentHashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void addListener(ViewEventListener listener, Executor executor) {
        listeners.put(listener, executor);
    }

    public void scheduleRefresh(int seconds) {
        handler.postDelayed(() -> {
            for (Map.Entry<ViewEventListener, Executor> entry : listeners.entrySet()) {
                entry.getValue().execute(entry.getKey()::refresh);
            }
        }, seconds * 1000L);
    }
}
