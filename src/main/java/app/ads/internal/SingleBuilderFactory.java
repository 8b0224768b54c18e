package app.ads.internal;

/** A builder factory that hands out one builder. */
public final class SingleBuilderFactory<R> implements BuilderFactory<R> {
    private final ComponentBuilder<R> builder;

    public SingleBuilderFactory(ComponentBuilder<R> builder) {
        this.builder = builder;
    }

    @Override
    public ComponentBuilder<R> create(Object params) {
        return builder;
    }
}
