package app.ads.internal;

import java.io.IOException;
import java.util.List;

import app.config.flags.MessageCodec;
import app.config.flags.ProtoException;

/**
 * The schema of the ad SDK's messages: their field names and types are hidden with their message info, so one
 * schema serves every message class, {@link MessageCodec} (the project's own wire format) over the fields it declares.
 */
public final class SchemaRegistry {
    private static final SchemaRegistry INSTANCE = new SchemaRegistry();

    private final MessageCodec codec = new MessageCodec() {
        @Override
        public Object newMessage(Class<?> type) {
            return ProtoMessageBase.defaultInstanceFor(type).dispatch(4, null, null);
        }

        @Override
        public List<Object> mutableList(List<Object> list, int extra) {
            SubList<Object> subList = (SubList<Object>) list;
            return subList.isModifiable() ? subList : subList.copyWithCapacity(subList.size() + extra);
        }

        @Override
        public void freezeList(List<?> list) {
            ((SubList<?>) list).makeImmutable();
        }
    };

    public static SchemaRegistry getInstance() {
        return INSTANCE;
    }

    public SchemaRegistry schemaFor(Class<?> type) {
        return this;
    }

    public void merge(Object message, Object other) {
        codec.merge(message, other);
    }

    public void makeImmutable(Object message) {
        codec.freeze(message);
    }

    /** Merges the message held in {@code data[position, limit)} into {@code message}. */
    public void parseInto(Object message, byte[] data, int position, int limit, DecodeContext context) throws IOException {
        Object parsed = codec.newMessage(message.getClass());
        if (codec.read(parsed, data, position, limit, context.adapter) != limit) {
            throw ProtoException.malformedException();
        }
        codec.merge(message, parsed);
    }

    public byte[] toByteArray(Object message) {
        return codec.toByteArray(message);
    }

    public boolean equals(Object message, Object other) {
        return codec.equals(message, other);
    }

    public int hashCode(Object message) {
        return codec.hashCode(message);
    }
}
