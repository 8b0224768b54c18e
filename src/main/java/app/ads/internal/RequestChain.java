/*
 * Runs work in order against an Engine loaded once from the AdClient. ensureStarted creates the
 * pending result on first use and completes it when the client's load finishes. appendTask,
 * appendFallbackTask and removeTask each replace pending with a step chained onto the previous one
 * on the default executor, so steps run in call order once the engine is ready.
 */
package app.ads.internal;

import obfuse.NPStringFog;

public final class RequestChain {
    public final AdClient client;
    public ConvertedResponse<Engine> pending;

    public RequestChain(AdClient client) {
        this.client = client;
    }

    public final void ensureStarted() {
        // Only the first call starts a load; later calls reuse pending.
        if (this.pending == null) {
            SafeFuture<Engine> future = new SafeFuture<>();
            this.pending = future;
            this.client.load(null).then(future::setResult, new ReadyListener(future));
        }
    }

    public final <I, O> Channel<I, O> openChannel(String str, Serializer<I> serializer, Deserializer<O> deserializer) {
        ensureStarted();
        return new Channel<>(this.pending, NPStringFog.decode(""), serializer, deserializer);
    }

    public final void appendTask(String str, Callback<? super Engine> callback) {
        ensureStarted();
        this.pending = ResponseFactory.chain(this.pending, new SubscribeTask(str, callback), ExecutorHolder.defaultExecutor);
    }

    public final void appendFallbackTask(String str, Callback<? super Engine> callback) {
        // Unlike appendTask, this does not call ensureStarted, so pending must already be set
        // before it is called.
        this.pending = ResponseFactory.chainFallback(this.pending, new SubscribeFallback(str, callback), ExecutorHolder.defaultExecutor);
    }

    public final void removeTask(String str, Callback<? super Engine> callback) {
        if (this.pending != null) {
            // The step returns the engine so that later chained steps still receive it.
            this.pending = ResponseFactory.chain(this.pending, engine -> {
                engine.unregister(str, callback);
                return engine;
            }, ExecutorHolder.defaultExecutor);
        }
    }
}
