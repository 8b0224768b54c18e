package app.ads.internal;

/** A full-screen request's pipeline: its task (fetch the ad, make it showable) and its failures' mapping. */
public final class PipelineComponent implements Logger {
    private final PipelineRequest request;
    private final AdContext environment;

    PipelineComponent(PipelineRequest request, AdContext environment) {
        this.request = request;
        this.environment = environment;
    }

    public AdTask<AdResponseData> getTask() {
        return new AdTask<>(request.context, request.config,
                response -> new AdResponseData(request.context, response, environment.getCallbacks()));
    }

    @Override
    public PipelineComponent getErrorMapper() {
        return this;
    }

    @Override
    public PipelineComponent getErrorSink() {
        return this;
    }

    public AdError toError(Throwable throwable) {
        return ErrorMapper.fromThrowable(throwable);
    }

    public void notifyError(AdError error) {
        LogUtil.logWarn("ad request of " + request.config.adUnitId + " failed: " + error.code + " " + error.message);
    }
}
