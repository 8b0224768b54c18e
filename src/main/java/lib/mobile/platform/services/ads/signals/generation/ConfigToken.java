package lib.mobile.platform.services.ads.signals.generation;

/** The signal configuration's last input, which it is made without. */
public final class ConfigToken {
}
