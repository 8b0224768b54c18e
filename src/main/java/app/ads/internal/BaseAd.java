package app.ads.internal;

/** A loaded ad that tells listeners of its events. */
public interface BaseAd {
    EventDispatcher2 getEventDispatcher();
}
