package app.ads.internal;

/** Registers a handler for a message of the script engine once the engine is ready, and hands the engine on. */
public final class SubscribeTask implements ResultFunction<Engine, Engine> {
    private final String message;
    private final Callback<? super Engine> handler;

    public SubscribeTask(String message, Callback<? super Engine> handler) {
        this.message = message;
        this.handler = handler;
    }

    @Override
    public Engine apply(Engine engine) {
        engine.register(message, handler);
        return engine;
    }
}
