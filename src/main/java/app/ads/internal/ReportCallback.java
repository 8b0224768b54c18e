package app.ads.internal;

import java.util.Map;

import obfuse.NPStringFog;

/**
 * Passes a named event with its parameters to the {@link AdView} once it is available.
 */
public final class ReportCallback implements TaskCallback {
    public final Map params;
    public final String eventName = NPStringFog.decode("");

    public ReportCallback(final EventEmitter emitter, final String eventName,
            final Map params) {
        this.params = params;
    }

    @Override
    public final void onFailure(final Throwable throwable) {
    }

    @Override
    public final void onSuccess(final Object o) {
        ((AdView) o).dispatchEvent(eventName, params);
    }
}
