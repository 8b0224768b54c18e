package app.ads.internal;

import com.google.common.collect.AbstractIterator;

/**
 * The parts of a text between its separators, trimmed, as a {@link SplitConfig} says (Guava's splitting iterator).
 * A subclass finds a separator: {@link #indexIn} its start from a position (-1 for none), {@link #nextIndex} its end.
 */
public abstract class BaseSplitIterator extends AbstractIterator<String> {
    public final CharSequence toSplit;
    private final CharPredicate trimmer;
    private final boolean omitEmptyStrings;
    private int offset = 0;
    private int limit;

    public BaseSplitIterator(SplitConfig config, CharSequence toSplit) {
        this.trimmer = config.trimmer;
        this.omitEmptyStrings = config.omitEmptyStrings;
        this.limit = config.limit;
        this.toSplit = toSplit;
    }

    public abstract int indexIn(int start);

    public abstract int nextIndex(int separatorStart);

    @Override
    protected final String computeNext() {
        int nextStart = offset;
        while (offset != -1) {
            int start = nextStart;
            int end;
            int separator = indexIn(offset);
            if (separator == -1) {
                end = toSplit.length();
                offset = -1;
            } else {
                end = separator;
                offset = nextIndex(separator);
            }
            if (offset == nextStart) {
                // An empty separator: step past one character.
                offset++;
                if (offset > toSplit.length()) {
                    offset = -1;
                }
                continue;
            }
            while (start < end && trimmer.matches(toSplit.charAt(start))) {
                start++;
            }
            while (end > start && trimmer.matches(toSplit.charAt(end - 1))) {
                end--;
            }
            if (omitEmptyStrings && start == end) {
                nextStart = offset;
                continue;
            }
            if (limit == 1) {
                // The last part takes the rest of the text.
                end = toSplit.length();
                offset = -1;
                while (end > start && trimmer.matches(toSplit.charAt(end - 1))) {
                    end--;
                }
            } else {
                limit--;
            }
            return toSplit.subSequence(start, end).toString();
        }
        return endOfData();
    }
}
