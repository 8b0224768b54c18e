package app.sdk.mobile.services.client.ads;

import app.ads.internal.TypedFlag;

/** Whether the SDK reports its crashes. */
public final class ReportingFlags {
    public static final TypedFlag<Boolean> reportErrors = TypedFlag.ofBoolean("report_errors", true);

    private ReportingFlags() {
    }
}
