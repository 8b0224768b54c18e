package app.common.util;

/** Picks the listeners to remove. */
public interface ListenerFilter<T> {
    boolean apply(T listener);
}
