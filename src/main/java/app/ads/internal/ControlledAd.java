package app.ads.internal;

/** An ad whose video has a controller (AdLifecycleProxy): its provider, or null while it has none. */
public interface ControlledAd {
    ControllerProvider getControllerProvider();
}
