package app.config.flags;

/** A value that may be absent. */
public abstract class OptionalValue<T> {
    public abstract boolean isPresent();

    /** The value; throws when absent. */
    public abstract T get();
}
