package app.sdk;

import android.util.Log;

/**
 * The push pieces' log, written to the Android log at the given level.
 */
public final class Logger2
{
    public enum LogLevel {
        DEBUG(Log.DEBUG);

        final int priority;

        LogLevel(int priority) {
            this.priority = priority;
        }
    }

    private static final String TAG = "Push";

    public static void log(LogLevel level, String message) {
        writeLog(level, message);
    }

    public static void writeLog(LogLevel level, String message) {
        Log.println(level.priority, TAG, message);
    }
}
