package app.ads.internal;

/** Provides the package of the app that asks for the ad. */
public final class PackageNameFactory implements Provider<String> {
    private final AppInfoWrapper config;

    public PackageNameFactory(AppInfoWrapper config) {
        this.config = config;
    }

    @Override
    public String get() {
        return config.getName();
    }
}
