package app.config.flags;

/** Holds the source the flags were registered with. */
public final class FlagStorage {
    public final FlagStorageSource source;

    public FlagStorage(FlagStorageSource source) {
        this.source = source;
    }
}
