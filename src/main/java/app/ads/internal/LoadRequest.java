package app.ads.internal;

/** A load's parameters and the request options that the cache hands on. */
public final class LoadRequest {
    public final Object params;
    public final RequestOptions requestOptions;

    public LoadRequest(Object params, RequestOptions requestOptions) {
        this.params = params;
        this.requestOptions = requestOptions;
    }
}
