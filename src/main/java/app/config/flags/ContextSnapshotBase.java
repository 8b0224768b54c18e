package app.config.flags;

public abstract class ContextSnapshotBase extends ConfigStore2 {
    public abstract Supplier<Optional<FlagResolver>> getProvider();

    @Override
    public final Supplier<Optional<FlagResolver>> getSupplier() {
        return getProvider();
    }
}
