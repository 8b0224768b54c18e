package app.config.flags;

/** Base of the message builders: merging from another message or from bytes. */
public abstract class AbstractMessageBuilder implements Cloneable {
    public abstract MessageLite build();

    public abstract MessageLite buildPartial();

    public abstract MessageLite getDefaultInstanceForType();

    public abstract AbstractMessageBuilder mergeFromMessage(ByteInput message);

    public abstract AbstractMessageBuilder mergeFromArray(byte[] bytes, int offset, int length);

    public abstract AbstractMessageBuilder mergeFromArrayWithRegistry(byte[] bytes, int offset, int length, ExtensionRegistry registry);

    @Override
    public abstract AbstractMessageBuilder clone();

    public AbstractMessageBuilder mergeFrom(byte[] bytes) {
        return mergeFromArray(bytes, 0, bytes.length);
    }

    public AbstractMessageBuilder mergeFrom(byte[] bytes, ExtensionRegistry registry) {
        return mergeFromArrayWithRegistry(bytes, 0, bytes.length, registry);
    }
}
