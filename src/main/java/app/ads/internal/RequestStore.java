package app.ads.internal;

import android.content.Context;
import android.os.Bundle;

import ads.webview.AppUtils;
import ads.webview.helper.PreferenceStore;

/**
 * The counts of a {@link RequestQueue}'s session: its requests ({@link #count}, -1 before the first of a new session),
 * those begun and ended, and the signals' time limits of the timed ones.
 */
public final class RequestStore {
    private final String tag;
    public int count = -1;
    private int started;
    private int stopped;
    private long lastRequestMillis;
    private long signalsTimeoutMillis;

    public RequestStore(String tag, PreferenceStore preferences) {
        this.tag = tag;
    }

    public void start() {
        started++;
    }

    public void stop() {
        stopped++;
    }

    public void addTimedRequest(AdRequestParcel request, long signalsTimeoutMillis) {
        count = count < 0 ? 1 : count + 1;
        lastRequestMillis = AppUtils.getClock().currentTimeMillis();
        this.signalsTimeoutMillis += signalsTimeoutMillis;
    }

    public void reset() {
        count = -1;
        started = 0;
        stopped = 0;
        signalsTimeoutMillis = 0;
    }

    public Bundle toBundle(Context context, String sessionId) {
        Bundle bundle = new Bundle();
        bundle.putString("session_id", sessionId);
        bundle.putString("tag", tag);
        bundle.putString("package", context.getPackageName());
        bundle.putInt("requests", count);
        bundle.putInt("started", started);
        bundle.putInt("stopped", stopped);
        bundle.putLong("last_request_time", lastRequestMillis);
        bundle.putLong("signals_timeout", signalsTimeoutMillis);
        return bundle;
    }
}
