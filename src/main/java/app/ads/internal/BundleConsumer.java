package app.ads.internal;

/** Writes its part of an ad request's signals into a bundle. */
public interface BundleConsumer<T> {
    void accept(T bundle);
}
