package app.ads.internal;

/** Splits a text at each character that a predicate matches. */
public final class MatcherSplitStrategy {
    public final CharPredicate predicate;

    public MatcherSplitStrategy(CharPredicate predicate) {
        this.predicate = predicate;
    }
}
