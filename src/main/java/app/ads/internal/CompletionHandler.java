package app.ads.internal;

/** Loads the ad of a request: fetches it and turns it into the loaded ad. */
public final class CompletionHandler<T> {
    private final RequestModuleBuilder request;
    private final ResultFunction<AdResponse, T> finish;

    CompletionHandler(RequestModuleBuilder request, ResultFunction<AdResponse, T> finish) {
        this.request = request;
        this.finish = finish;
    }

    public AdRequestConfig createRequest() {
        return request.config;
    }

    public ConvertedResponse<T> load(AdRequestConfig config) {
        return new AdTask<>(request.context, config, finish).convert(config);
    }
}
