package app.config.flags;

/** The overrides of the flags, loaded once. */
public final class OverridesSupplier implements Supplier<Optional<FlagResolver>> {
    private final LazyValue<Optional<FlagResolver>> value;

    public OverridesSupplier(Supplier<Optional<FlagResolver>> loader) {
        this.value = new LazyValue<>(loader);
    }

    @Override
    public Optional<FlagResolver> get() {
        return value.get();
    }
}
