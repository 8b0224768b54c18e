package app.ads.internal;

/** The initialization listener that an app sets on the SDK's settings manager. */
public interface StatusCallback extends InitializationListener {
}
