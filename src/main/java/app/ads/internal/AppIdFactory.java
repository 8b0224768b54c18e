package app.ads.internal;

/** Provides the id of the app that asks for the ad, as the request's stage listeners name it: its package. */
public final class AppIdFactory implements Provider<String> {
    private final AppInfoWrapper config;

    public AppIdFactory(AppInfoWrapper config) {
        this.config = config;
    }

    @Override
    public String get() {
        return config.getName();
    }
}
