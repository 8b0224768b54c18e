package app.config.flags;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the generated messages. Each message answers {@link #dynamicMethod} (or {@link #dispatch}) with its
 * default instance, a new instance, a new builder and its message info; the schema found through
 * {@link ServiceLocator} copies, merges, writes and parses its fields (see {@link ProtoSchema}).
 */
public abstract class GeneratedMessage<MessageType extends GeneratedMessage<MessageType, BuilderType>, BuilderType extends MessageBuilder2<MessageType, BuilderType>>
        extends ByteInput implements MessageLite {
    private static final Map<Class<?>, GeneratedMessage<?, ?>> defaultInstances = new ConcurrentHashMap<>();

    public static <T extends GeneratedMessage<?, ?>> void registerDefaultInstance(Class<T> cls, T instance) {
        defaultInstances.put(cls, instance);
    }

    public static <T extends GeneratedMessage<?, ?>> T defaultInstanceFor(Class<T> cls) {
        GeneratedMessage<?, ?> instance = defaultInstances.get(cls);
        if (instance == null) {
            try {
                Class.forName(cls.getName(), true, cls.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            instance = defaultInstances.get(cls);
        }
        if (instance == null) {
            throw new IllegalStateException(cls.getName());
        }
        return cls.cast(instance);
    }

    public static Object newMessageInfo(MessageLite defaultInstance, String info, Object[] objects) {
        return new MessageInfo(defaultInstance, info, objects);
    }

    public static <E> ProtoList<E> emptyList() {
        return GrowableArrayList.emptyList();
    }

    public static <E> ProtoList<E> emptyProtoList() {
        return GrowableArrayList.emptyList();
    }

    public static LongList emptyLongList() {
        return LongList.EMPTY;
    }

    public static <E> ProtoList<E> mutableCopy(ProtoList<E> list) {
        int size = list.size();
        return list.withCapacity(size == 0 ? 10 : size * 2);
    }

    public static <E> ProtoList<E> mutableCopyOf(ProtoList<E> list) {
        return mutableCopy(list);
    }

    public static <E> ProtoList<E> copyProtoList(ProtoList<E> list) {
        return mutableCopy(list);
    }

    public static LongList mutableLongListCopy(LongList list) {
        return list.withCapacity(list.size() * 2 + 10);
    }

    public static LongList copyLongList(LongList list) {
        return mutableLongListCopy(list);
    }

    /** 1: is initialized, 2: set memoized initialized, 3: message info, 4: new instance, 5: new builder, 6: default instance. */
    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        return dispatch(method, arg0, arg1);
    }

    public Object dispatch(int method, Object arg0, Object arg1) {
        return dynamicMethod(method, arg0, arg1);
    }

    @SuppressWarnings("unchecked")
    public final BuilderType createBuilder() {
        return (BuilderType) dynamicMethod(5, null, null);
    }

    public final BuilderType toBuilder() {
        BuilderType builder = createBuilder();
        builder.mergeFrom((MessageType) this);
        return builder;
    }

    @SuppressWarnings("unchecked")
    private Schema<Object> schema() {
        return ServiceLocator.getInstance().getSchema(getClass());
    }

    @Override
    public final byte[] toByteArray() {
        return schema().toByteArray(this);
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other != null && other.getClass() == getClass() && schema().equals(this, other));
    }

    @Override
    public int hashCode() {
        return schema().hashCode(this);
    }
}
