package app.config.flags;

import java.util.List;

/** The schema of a generated message: {@link MessageCodec} over its fields, with the lite lists and instances. */
public class ProtoSchema<T> implements Schema<T> {
    public final T defaultInstance;
    public final InstanceFactory instanceFactory;
    public final ListFieldSchema listFieldSchema;
    private final MessageCodec codec = new MessageCodec() {
        @Override
        public Object newMessage(Class<?> type) {
            return ServiceLocator.getInstance().getSchema(type).newInstance();
        }

        @Override
        public List<Object> mutableList(List<Object> list, int extra) {
            return listFieldSchema.mutableCopy(list, extra);
        }

        @Override
        public void freezeList(List<?> list) {
            listFieldSchema.makeImmutable(list);
        }
    };

    public ProtoSchema(T defaultInstance, InstanceFactory instanceFactory, ListFieldSchema listFieldSchema) {
        this.defaultInstance = defaultInstance;
        this.instanceFactory = instanceFactory;
        this.listFieldSchema = listFieldSchema;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final T newInstance() {
        return (T) instanceFactory.newInstance(defaultInstance);
    }

    @Override
    public final void mergeFrom(T message, T other) {
        codec.merge(message, other);
    }

    @Override
    public final void makeImmutable(T message) {
        codec.freeze(message);
    }

    @Override
    public final boolean isInitialized(T message) {
        return true;
    }

    @Override
    public final void readFrom(T message, byte[] data, int position, int limit, ExtensionAdapter adapter) throws ProtoException {
        parseInto(message, data, position, limit, adapter);
    }

    @Override
    public final void parseInto(T message, byte[] data, int position, int limit, ExtensionAdapter adapter) throws ProtoException {
        T parsed = newInstance();
        if (codec.read(parsed, data, position, limit, adapter) != limit) {
            throw ProtoException.malformedException();
        }
        codec.merge(message, parsed);
    }

    /** Parses one message from {@code position} and answers where it ends. */
    public final int parseGroup(T message, byte[] data, int position, int limit, int endGroupTag, ExtensionAdapter adapter) {
        try {
            T parsed = newInstance();
            int end = codec.read(parsed, data, position, limit, adapter);
            codec.merge(message, parsed);
            return end;
        } catch (ProtoException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public final void finish(T message) {
        codec.freeze(message);
    }

    @Override
    public final byte[] toByteArray(T message) {
        return codec.toByteArray(message);
    }

    @Override
    public final boolean equals(T message, T other) {
        return codec.equals(message, other);
    }

    @Override
    public final int hashCode(T message) {
        return codec.hashCode(message);
    }
}
