package app.ads.internal;

/** A flag of the SDK's flag definitions: one of the stored flags. */
public final class Flag<T> {
    final ConfigFlag<T> flag;

    public Flag(ConfigFlag<T> flag) {
        this.flag = flag;
    }
}
