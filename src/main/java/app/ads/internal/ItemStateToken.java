package app.ads.internal;

/** Tag of {@link ItemState}'s constructor; it carries nothing. */
public final class ItemStateToken {
}
