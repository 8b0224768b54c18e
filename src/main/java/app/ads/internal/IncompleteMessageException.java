package app.ads.internal;

/** A message built while a field it requires is missing. */
public final class IncompleteMessageException extends RuntimeException {
    public IncompleteMessageException(MessageBase2 message) {
        super(message.getClass().getName());
    }
}
