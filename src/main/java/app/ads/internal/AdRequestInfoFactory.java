package app.ads.internal;

/** The maker of the ad requests' log records, as {@link AdRequestInfo} names it. */
public final class AdRequestInfoFactory {
}
