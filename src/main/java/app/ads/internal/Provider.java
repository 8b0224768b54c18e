package app.ads.internal;

/** A provider of the signal graph: each {@link #get} gives the value, made by the provider (a factory of the graph). */
public interface Provider<T> extends DefaultValueInterface<T> {
}
