package app.internal.flags;

import app.internal.base.PendingIntentFlags;

/** The same flag under the name the availability check uses. */
public final class ActivityIntentFlags {
    public static final int extraFlags = PendingIntentFlags.extraFlags;

    private ActivityIntentFlags() {
    }
}
