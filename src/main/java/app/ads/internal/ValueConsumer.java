package app.ads.internal;

/** Takes a value later, on another thread. */
public interface ValueConsumer {
    void accept(Object value);
}
