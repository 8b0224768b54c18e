package app.availability;

import android.app.PendingIntent;

/** The outcome of a connection: an error code (0 is success) and, maybe, a PendingIntent that resolves it. */
public final class ConnectionResult {
    private static final String[] NAMES = {"SUCCESS", "SERVICE_MISSING", "SERVICE_VERSION_UPDATE_REQUIRED",
            "SERVICE_DISABLED", "SIGN_IN_REQUIRED", "INVALID_ACCOUNT", "RESOLUTION_REQUIRED", "NETWORK_ERROR",
            "INTERNAL_ERROR", "SERVICE_INVALID", "DEVELOPER_ERROR", "LICENSE_CHECK_FAILED", null, "CANCELED", "TIMEOUT",
            "INTERRUPTED", "API_UNAVAILABLE", "SIGN_IN_FAILED", "SERVICE_UPDATING", "SERVICE_MISSING_PERMISSION",
            "RESTRICTED_PROFILE"};

    private final int errorCode;
    private final PendingIntent resolution;

    public ConnectionResult(int errorCode, PendingIntent resolution) {
        this.errorCode = errorCode;
        this.resolution = resolution;
    }

    /** The name of a result or status code. */
    public static String codeName(int code) {
        String name = code >= 0 && code < NAMES.length ? NAMES[code] : null;
        return name != null ? name : "UNKNOWN_ERROR_CODE(" + code + ")";
    }

    public int getErrorCode() {
        return errorCode;
    }

    public boolean isSuccess() {
        return errorCode == 0;
    }

    public boolean hasResolution() {
        return errorCode != 0 && resolution != null;
    }

    public PendingIntent getResolution() {
        return resolution;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ConnectionResult && ((ConnectionResult) o).errorCode == errorCode
                && java.util.Objects.equals(((ConnectionResult) o).resolution, resolution);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(errorCode, resolution);
    }

    @Override
    public String toString() {
        return "ConnectionResult{statusCode=" + codeName(errorCode) + ", resolution=" + resolution + "}";
    }
}
