package app.ads.internal;

/** The SDK's script engine as a {@link RequestChain} waits for it. */
public interface Engine extends Result {
}
