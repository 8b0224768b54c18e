// Stand-in for the viewability library (it has no artifact): its registry of script web views.
package app.ads.internal;

import android.webkit.WebView;

import java.util.WeakHashMap;

/** The web views that run viewability scripts, and the partner that each runs for. */
public final class TargetRegistry {
    private static final TargetRegistry INSTANCE = new TargetRegistry();
    private final WeakHashMap<WebView, String> targets = new WeakHashMap<>();

    public static TargetRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized void register(WebView target, String owner) {
        if (target != null) {
            targets.put(target, owner);
        }
    }

    public synchronized void unregister(WebView target) {
        targets.remove(target);
    }
}
