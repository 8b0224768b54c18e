package app.analytics.internal;

import android.content.Context;

/** The context of the analytics code: until it is set, the registered flags read their defaults. */
public final class FlagsContext {
    public static volatile Context instance;
}
