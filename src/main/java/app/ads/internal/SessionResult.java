package app.ads.internal;

/** A loaded remote session: the response info of the ad it serves. */
public interface SessionResult {
    AdResponseInfo getResponseInfo();
}
