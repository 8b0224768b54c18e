package app.remote.client;

import android.util.Log;

import java.util.Locale;

/** A logger of the cast library with its own tag; verbose messages are written only when the tag allows them. */
public class DebugLog {
    private String tag;

    public DebugLog(String tag) {
        this.tag = tag;
    }

    public final void setTag(String tag) {
        this.tag = tag;
    }

    private static String format(String format, Object... args) {
        return args.length == 0 ? format : String.format(Locale.ROOT, format, args);
    }

    public final void verbose(String format, Object... args) {
        if (Log.isLoggable(tag, Log.VERBOSE)) {
            Log.v(tag, format(format, args));
        }
    }

    public final void debug(String format, Object... args) {
        Log.d(tag, format(format, args));
    }

    public final void warn(String format, Object... args) {
        Log.w(tag, format(format, args));
    }
}
