package app.ads.internal;

/** The ad listener of a view ad manager. */
public interface AdListener extends AdEventListener {
}
