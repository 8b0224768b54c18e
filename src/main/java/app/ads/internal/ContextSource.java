package app.ads.internal;

import android.content.Context;

/** Provides the app's context to the SDK's service graph. */
public final class ContextSource implements InstanceSource<Context> {
    private final Context context;

    public ContextSource(Context context) {
        this.context = context;
    }

    public Context provideContext() {
        return context;
    }
}
