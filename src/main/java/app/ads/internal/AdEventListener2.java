package app.ads.internal;

/** The lifecycle listener of a mediated native ad's video, as the request builder names it. */
public final class AdEventListener2 {
}
