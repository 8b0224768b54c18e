package app.ads.internal;

/** Makes the builders of the signal graph's set providers. */
public final class SetBuilderFactory {
    private SetBuilderFactory() {
    }

    public static <T> SetBuilder<T> builder(int individualCount, int collectionCount) {
        return new SetBuilder<>();
    }
}
