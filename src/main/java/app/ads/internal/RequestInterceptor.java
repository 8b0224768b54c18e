package app.ads.internal;

/** Follows an ad request through {@link SignalCollector}: the request as it starts, then the response it got. */
public interface RequestInterceptor {
    void onRequest(AdRequestConfig configuration);

    void onResponse(AdRequestEnvelope envelope);
}
