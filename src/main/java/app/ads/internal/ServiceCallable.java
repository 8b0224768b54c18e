/*
 * A Callable whose call builds a new ContextResource from the stored context, a fixed name and a
 * null third argument each time it runs.
 */
package app.ads.internal;

import android.content.Context;

import java.util.concurrent.Callable;

import obfuse.NPStringFog;

/**
 * Creates a new {@link ContextResource} for the given context.
 */
public final class ServiceCallable implements Callable {
    public final Context context;

    public ServiceCallable(final Context context) {
        this.context = context;
    }

    @Override
    public final Object call() {
        return new ContextResource(context, NPStringFog.decode(""), null);
    }
}
