package ads.webview;

import java.util.Map;

import app.ads.internal.EventRecorder;
import app.ads.internal.LogEvent;

/**
 * Follows the SDK's ad web views: how many are alive, whether their WebView evaluates scripts, their errors, and the
 * timing record that each reports when it goes (sent as a telemetry event).
 */
public final class WebViewTracker {
    private int liveViews;
    private Boolean scriptsSupported;

    public synchronized void init() {
        liveViews++;
    }

    public synchronized void release() {
        if (liveViews > 0) {
            liveViews--;
        }
    }

    public synchronized void recordState(Boolean supported) {
        scriptsSupported = supported;
    }

    public synchronized Boolean getStatus() {
        return scriptsSupported;
    }

    public void reportError(Throwable throwable, String where) {
        AppUtils.getErrorReporter().report(throwable, where);
    }

    public WebViewTracker getHandler() {
        return this;
    }

    /** Sends a web view's timing record. */
    public void report(EventRecorder record) {
        LogEvent event = LogEvent.create("web_view");
        for (Map.Entry<String, String> param : record.snapshot().entrySet()) {
            event.put(param.getKey(), param.getValue());
        }
        event.send();
    }

    public void flush() {
    }
}
