package app.ads.internal;

/** A named service with the keys of its primary and secondary session values. */
public final class ServiceDescriptor {
    public final String name;
    public final SessionKey primary;
    public final SessionKey secondary;

    public ServiceDescriptor(String name, SessionKey primary, SessionKey secondary) {
        this.name = name;
        this.primary = primary;
        this.secondary = secondary;
    }
}
