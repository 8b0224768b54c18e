package app.ads.internal;

/** Provides the kind (index) of the request whose signals the graph makes. */
public final class RequestIndexFactory implements Provider<Integer> {
    private final AppInfoWrapper config;

    public RequestIndexFactory(AppInfoWrapper config) {
        this.config = config;
    }

    @Override
    public Integer get() {
        return config.getIndex();
    }
}
