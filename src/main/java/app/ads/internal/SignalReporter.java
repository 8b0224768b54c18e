package app.ads.internal;

import java.util.HashMap;
import java.util.Map;

/** Sends events to an ad's page (SignalReportRunnable, RefreshRunnable): a name and its parameters as key/value pairs. */
public final class SignalReporter {
    private final AdView view;

    public SignalReporter(AdView view) {
        this.view = view;
    }

    public static void sendEvent(SignalReporter reporter, String name, String[] pairs) {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            params.put(pairs[i], pairs[i + 1]);
        }
        reporter.view.dispatchEvent(name, params);
    }

    public static void dispatchEvent(SignalReporter reporter, String name, String[] pairs) {
        sendEvent(reporter, name, pairs);
    }
}
