package app.ads.internal;

import java.net.HttpURLConnection;

/** Logs the SDK's HTTP requests and responses, when the SDK's log is verbose. */
public final class AdConstants {
    /** The longest body that the log holds in full. */
    public static final int MAX_LENGTH = 10000;

    public AdConstants(Object unused) {
    }

    public static boolean isAvailable() {
        return LogUtil.isLoggable(2);
    }

    public void logRequest(HttpURLConnection connection, byte[] body) {
        if (isAvailable()) {
            LogUtil.verbose(connection.getRequestMethod() + " " + connection.getURL() + " (" + body.length + " bytes)");
        }
    }

    public void logResponse(HttpURLConnection connection, int status) {
        if (isAvailable()) {
            LogUtil.verbose(status + " from " + connection.getURL());
        }
    }

    public void logResponseBody(String body) {
        if (isAvailable()) {
            LogUtil.verbose(body);
        }
    }
}
