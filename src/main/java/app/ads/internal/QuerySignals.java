package app.ads.internal;

import android.content.Context;

import java.util.concurrent.ExecutionException;

/**
 * The query signals of the app's ad request, from the SDK's signal provider: gathered in the background from the start
 * (the provider refuses the main thread); a reader waits for them (none when they failed).
 */
public final class QuerySignals {
    public final ConvertedResponse<String> future;

    public QuerySignals(SignalProvider provider, Context context) {
        future = ExecutorHolder.executor.submit(() -> provider.getSignals(context));
    }

    public String getSignal() {
        try {
            return future.get();
        } catch (ExecutionException e) {
            return null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
    }
}
