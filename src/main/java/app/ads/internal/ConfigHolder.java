package app.ads.internal;

/** The merged-bundle signal's last input, which it is made without. */
public final class ConfigHolder {
}
