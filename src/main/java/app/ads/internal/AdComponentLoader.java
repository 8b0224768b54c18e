package app.ads.internal;

/** A loader of ads through the load's component: the load's ad, and the component of its last load. */
public interface AdComponentLoader<R, AdT> {
    FutureResult<AdT> load(LoadRequest request, BuilderFactory<R> components);

    R getLastResult();
}
