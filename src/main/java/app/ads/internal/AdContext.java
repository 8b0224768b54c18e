package app.ads.internal;

import android.os.Bundle;

/** What a full-screen loader works with: the manager's listeners, its request settings and the response extras. */
public final class AdContext {
    private final ListenerHub callbacks;
    private final RequestConfig requestConfig;
    private final Bundle settings = new Bundle();

    public AdContext(ListenerHub callbacks, RequestConfig requestConfig) {
        this.callbacks = callbacks;
        this.requestConfig = requestConfig;
    }

    public ListenerHub getCallbacks() {
        return callbacks;
    }

    public RequestConfig getRequestConfig() {
        return requestConfig;
    }

    public AdContext getEnvironment() {
        return this;
    }

    public Bundle getSettings() {
        return settings;
    }
}
