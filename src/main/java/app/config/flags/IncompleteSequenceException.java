package app.config.flags;

/** A lone surrogate at {@code index} of a text of {@code length} chars cannot be written as UTF-8. */
public final class IncompleteSequenceException extends IllegalArgumentException {
    public IncompleteSequenceException(int index, int length) {
        super(index + " / " + length);
    }
}
