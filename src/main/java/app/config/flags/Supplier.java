package app.config.flags;

public interface Supplier<T> {
    T get();
}
