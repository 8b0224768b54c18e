package app.ads.internal;

/** How a text is split (Guava's Splitter): the characters trimmed from each part, empty parts left out, at most {@code limit} parts. */
public final class SplitConfig {
    public final CharPredicate trimmer;
    public final boolean omitEmptyStrings;
    public final int limit;

    public SplitConfig(CharPredicate trimmer, boolean omitEmptyStrings, int limit) {
        this.trimmer = trimmer;
        this.omitEmptyStrings = omitEmptyStrings;
        this.limit = limit;
    }
}
