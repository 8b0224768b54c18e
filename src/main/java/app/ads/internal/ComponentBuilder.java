package app.ads.internal;

/** Builds a load's component, with the response that the cache had for it. */
public interface ComponentBuilder<R> {
    ComponentBuilder<R> setResponse(Object response);

    R build();
}
