package app.ads.internal;

/** Tells the collector's interceptor the response that the sources gave; a failure reaches the collector's caller. */
public final class SignalsCallback implements TaskCallback<AdRequestEnvelope> {
    private final SignalCollector collector;

    public SignalsCallback(SignalCollector collector) {
        this.collector = collector;
    }

    @Override
    public void onSuccess(AdRequestEnvelope envelope) {
        SignalCollector.getInterceptor(collector).onResponse(envelope);
    }

    @Override
    public void onFailure(Throwable throwable) {
        LogUtil.logWarnWithThrowable("no source answered the ad request", throwable);
    }
}
