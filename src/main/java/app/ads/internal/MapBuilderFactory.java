package app.ads.internal;

/** Makes the builders of the signal graph's keyed providers. */
public final class MapBuilderFactory {
    private MapBuilderFactory() {
    }

    public static <K, V> MapBuilder<K, V> builder(int size) {
        return new MapBuilder<>(size);
    }
}
