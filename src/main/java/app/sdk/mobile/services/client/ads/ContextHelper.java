package app.sdk.mobile.services.client.ads;

import android.content.Context;

/** The application context of a context, when it has one. */
public final class ContextHelper {
    private ContextHelper() {
    }

    public static Context resolve(Context context) {
        return context.getApplicationContext() == null ? context : context.getApplicationContext();
    }
}
