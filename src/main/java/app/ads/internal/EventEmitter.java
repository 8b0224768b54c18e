package app.ads.internal;

/** An emitter of the SDK's events to its JavaScript engine. */
public interface EventEmitter {
}
