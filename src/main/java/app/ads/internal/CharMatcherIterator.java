/*
 * Supplies separator positions for splitting a character sequence: indexIn finds the next
 * character that the matcher's predicate accepts, and nextIndex steps exactly one character past
 * it, so each separator is one character wide.
 */
package app.ads.internal;

import app.availability.common.Preconditions;
import obfuse.NPStringFog;

public final class CharMatcherIterator extends BaseSplitIterator {
    public final MatcherSplitStrategy matcher;

    public CharMatcherIterator(MatcherSplitStrategy matcher, SplitConfig offset, CharSequence context) {
        super(offset, context);
        this.matcher = matcher;
    }

    @Override
    public final int indexIn(int start) {
        CharPredicate predicate = matcher.predicate;
        CharSequence toSplit = this.toSplit;
        int len = toSplit.length();
        // A start equal to len passes this check, the loop then runs zero times and the result is
        // -1; a negative start or one above len fails the check.
        Preconditions.checkPositionIndex(start, len, NPStringFog.decode(""));

        for(int i = start; i < len; ++i) {
            if (predicate.matches(toSplit.charAt(i))) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public final int nextIndex(int start) {
        return start + 1;
    }
}
