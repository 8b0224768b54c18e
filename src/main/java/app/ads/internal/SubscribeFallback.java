package app.ads.internal;

/** A script engine that failed to load has no message to register a handler for: the failure is handed on. */
public final class SubscribeFallback implements ResultFunction<Throwable, Engine> {
    public SubscribeFallback(String message, Callback<? super Engine> handler) {
    }

    @Override
    public Engine apply(Throwable failure) throws Exception {
        throw failure instanceof Exception ? (Exception) failure : new Exception(failure);
    }
}
