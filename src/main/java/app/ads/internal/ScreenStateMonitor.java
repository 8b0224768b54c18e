/*
 * A process-wide singleton that tracks a paused flag and pushes the current state into the web
 * view of every active ad session. register installs a broadcast receiver on the application
 * context and sends the state once. setPaused resends the state on each change and, when a
 * listener is set, also resumes or pauses the active view manager. init must run before register,
 * because register dereferences appContext.
 */
package app.ads.internal;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.webkit.WebView;

import obfuse.NPStringFog;

public final class ScreenStateMonitor {
    public Context appContext;
    public boolean isRegistered;
    public ScreenListener listener;
    @SuppressLint("StaticFieldLeak")
    public static final ScreenStateMonitor INSTANCE = new ScreenStateMonitor();
    public BroadcastReceiver networkReceiver;

    public boolean paused;

    public static ScreenStateMonitor getInstance() {
        return INSTANCE;
    }

    /**
     * Setting the value it already has does nothing. Before register only the flag changes, so
     * nothing is sent until registration.
     */
    public static void setPaused(ScreenStateMonitor monitor, boolean paused) {
        if (monitor.paused != paused) {
            monitor.paused = paused;
            if (monitor.isRegistered) {
                monitor.notifyWebViews();
                if (monitor.listener != null) {
                    if (monitor.isActive()) {
                        ActiveViewManager.getInstance().resume();
                    } else {
                        ActiveViewManager.getInstance().pause();
                    }
                }
            }
        }
    }

    public final void init(Context context) {
        // The application context is kept instead of the caller's, so the static INSTANCE does not
        // hold an activity.
        this.appContext = context.getApplicationContext();
    }

    public final void register() {
        this.networkReceiver = new NetworkChangeReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(NPStringFog.decode(""));
        filter.addAction(NPStringFog.decode(""));
        filter.addAction(NPStringFog.decode(""));
        this.appContext.registerReceiver(this.networkReceiver, filter);
        // isRegistered is set before the first notify so that later setPaused calls also
        // broadcast.
        this.isRegistered = true;
        this.notifyWebViews();
    }

    public final void unregister() {
        // Calling this before init or a second time skips unregisterReceiver because of the null
        // checks. It still resets paused, isRegistered and listener.
        if (this.appContext != null && this.networkReceiver != null) {
            this.appContext.unregisterReceiver(this.networkReceiver);
            this.networkReceiver = null;
        }

        this.paused = false;
        this.isRegistered = false;
        this.listener = null;
    }

    public final boolean isActive() {
        return !this.paused;
    }

    public final void setListener(ScreenListener listener) {
        this.listener = listener;
    }

    public final void notifyWebViews() {
        // paused is read once, so every session in one pass receives the same state.
        boolean paused = this.paused;
        for (AdSession session : SessionRegistry.getInstance().getSessions()) {
            SessionTracker tracker = session.getTracker();
            // Sessions whose tracker is inactive receive nothing.
            if (tracker.isActive()) {
                // The first string is chosen when not paused and the second when paused.
                String state = true != paused ? NPStringFog.decode("") : NPStringFog.decode("");
                ScriptRunner runner = ScriptRunner.getInstance();
                WebView webView = tracker.getWebView();
                // The state is passed as the only script argument to each active tracker's web
                // view.
                runner.runScript(webView, NPStringFog.decode(""), new Object[]{state});
            }
        }
    }
}
