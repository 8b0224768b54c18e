package app.ads.internal;

import util.collect.ImmutableCollection;

/** Hears each input of a combined future that waits for all of them; the last one collects the inputs' values. */
public final class AllFuturesListener implements Runnable {
    private final CombinedFuture<?, ?> combined;
    private final ImmutableCollection<?> inputs;

    public AllFuturesListener(CombinedFuture<?, ?> combined, ImmutableCollection<?> inputs) {
        this.combined = combined;
        this.inputs = inputs;
    }

    @Override
    public void run() {
        CombinedFuture.decrementAndMaybeComplete(combined, inputs);
    }
}
