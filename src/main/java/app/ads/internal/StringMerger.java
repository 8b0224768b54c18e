package app.ads.internal;

/** Merges two strings into one. */
public abstract class StringMerger {
    public abstract String merge(String first, String second);
}
