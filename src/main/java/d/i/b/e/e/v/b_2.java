package d.i.b.e.e.v;

import app.remote.client.DebugLog;

/** The cast framework's logger: {@link DebugLog} under the framework's name; c logs a warning. */
public final class b_2 extends DebugLog {
    public b_2(String tag) {
        super(tag);
    }

    public void c(String format, Object... args) {
        warn(format, args);
    }
}
