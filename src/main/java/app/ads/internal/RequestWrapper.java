package app.ads.internal;

import java.util.LinkedHashMap;
import java.util.Map;

/** An ad web view's timing: its record and the marks that its load steps are measured from. */
public final class RequestWrapper {
    private final EventRecorder logger;
    public final Map<String, Scheduler> marks = new LinkedHashMap<>();

    public RequestWrapper(EventRecorder logger) {
        this.logger = logger;
    }

    public EventRecorder getLogger() {
        return logger;
    }

    public synchronized void attach(String name, Scheduler mark) {
        marks.put(name, mark);
    }
}
