package app.config.flags;

public final class SupplierFactory {
    public static OverridesSupplier create(Supplier<Optional<FlagResolver>> loader) {
        return new OverridesSupplier(loader);
    }
}
