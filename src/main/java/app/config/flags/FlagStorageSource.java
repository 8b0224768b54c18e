package app.config.flags;

public enum FlagStorageSource {
    INSTANCE
}
