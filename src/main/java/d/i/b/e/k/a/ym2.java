package d.i.b.e.k.a;

/** A provider of the graph under its obfuscated name: {@link #u} gives the value, {@code get} hands on to it. */
public interface ym2<T> extends app.ads.internal.Provider<T> {
    T u();

    @Override
    default T getSignals() {
        return u();
    }
}
