package app.config.flags;

/** A source of raw flag values by name; null when it holds none. */
public interface FlagLookup {
    Object lookup(String name);
}
