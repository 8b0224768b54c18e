package app.ads.internal;

/** A source of an ad request's server response (envelope) for a request's configuration. */
public interface AdRequestProvider {
    ConvertedResponse<AdRequestEnvelope> collectSignals(AdRequestConfig configuration);
}
