package app.config.flags;

/** Copies, merges, freezes, writes and parses the messages of one class. */
public interface Schema<T> {
    T newInstance();

    void mergeFrom(T message, T other);

    void makeImmutable(T message);

    boolean isInitialized(T message);

    /** Merges the message held in {@code data[position, limit)} into {@code message}. */
    void readFrom(T message, byte[] data, int position, int limit, ExtensionAdapter adapter) throws java.io.IOException;

    void parseInto(T message, byte[] data, int position, int limit, ExtensionAdapter adapter) throws ProtoException;

    void finish(T message);

    byte[] toByteArray(T message);

    boolean equals(T message, T other);

    int hashCode(T message);
}
