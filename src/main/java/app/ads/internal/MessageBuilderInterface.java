package app.ads.internal;

/** A message builder: the message it starts from, merging and building. */
public interface MessageBuilderInterface {
    MessageBase2 defaultMessage();

    default MessageBase2 getTemplate() {
        return defaultMessage();
    }

    MessageBase2 buildUnchecked();

    MessageBuilderInterface mergeFrom(MessageBase2 message);
}
