package app.ads.internal;

/** A signal that fills its part of a request's bundle; its implementers name the step fill. */
public interface BundleFiller2<T> extends BundleConsumer<T> {
    void fill(T bundle);

    @Override
    default void accept(T bundle) {
        fill(bundle);
    }
}
