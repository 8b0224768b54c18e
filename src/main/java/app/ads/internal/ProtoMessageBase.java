package app.ads.internal;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.config.flags.ByteString;

/**
 * Base of the ad SDK's generated messages, the twin of {@link app.config.flags.GeneratedMessage}. A message answers
 * {@link #dispatch} (overridden under the names dynamicMethod, dispatchMethod or handleMethod) with 1: is initialized,
 * 2: set memoized initialized, 3: message info, 4: new instance, 5: new builder, 6: default instance. Its fields are
 * merged, frozen, written and parsed by {@link SchemaRegistry} in the project's own wire format.
 */
public abstract class ProtoMessageBase<M, B> implements MessageBase<M, B> {
    private static final Map<Class<?>, ProtoMessageBase<?, ?>> defaultInstances = new ConcurrentHashMap<>();

    public static <T extends ProtoMessageBase<?, ?>> void registerDefaultInstance(Class<T> cls, T instance) {
        defaultInstances.put(cls, instance);
    }

    public static <T extends ProtoMessageBase<?, ?>> void registerDefault(Class<T> cls, T instance) {
        registerDefaultInstance(cls, instance);
    }

    /** The default instance that {@code cls} registered, once the class is initialised. */
    public static ProtoMessageBase<?, ?> defaultInstanceFor(Class<?> cls) {
        ProtoMessageBase<?, ?> instance = defaultInstances.get(cls);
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
        return instance;
    }

    /** The message info (the schema itself is read from the message's fields, see {@link SchemaRegistry}). */
    public static MessageInfo newMessageInfo(MessageBase2 defaultInstance, String info, Object[] objects) {
        return new MessageInfo(defaultInstance, info, objects);
    }

    public static MessageInfo buildMessageInfo(MessageBase2 defaultInstance, String info, Object[] objects) {
        return newMessageInfo(defaultInstance, info, objects);
    }

    public static MessageInfo buildMessage(MessageBase2 defaultInstance, String info, Object[] objects) {
        return newMessageInfo(defaultInstance, info, objects);
    }

    public static MessageInfo newMessage(MessageBase2 defaultInstance, String info, Object[] objects) {
        return newMessageInfo(defaultInstance, info, objects);
    }

    public static <E> SubList<E> emptyList() {
        return GrowableArrayList.empty();
    }

    public static <E> ProtoList<E> emptyProtoList() {
        return GrowableArrayList.empty();
    }

    public static IntList emptyProtobufList() {
        return IntList.EMPTY;
    }

    /** A modifiable copy of {@code list} with room to grow. */
    @SuppressWarnings("unchecked")
    public static <L extends SubList<?>> L mutableCopy(L list) {
        int size = list.size();
        return (L) list.copyWithCapacity(size == 0 ? 10 : size * 2);
    }

    public static <L extends SubList<?>> L mutableCopyOf(L list) {
        return mutableCopy(list);
    }

    /** Parses a message of the default instance's class from {@code data}; bad data throws {@link ProtoParseException}. */
    @SuppressWarnings("unchecked")
    public static <T extends ProtoMessageBase<?, ?>> T parseFrom(T defaultInstance, byte[] data, ExtensionRegistryLite registry) {
        T message = (T) defaultInstance.dispatch(4, null, null);
        try {
            SchemaRegistry.getInstance().parseInto(message, data, 0, data.length, new DecodeContext(registry));
        } catch (IOException e) {
            throw new ProtoParseException(e);
        }
        SchemaRegistry.getInstance().makeImmutable(message);
        return message;
    }

    public static <T extends ProtoMessageBase<?, ?>> T parseFrom(T defaultInstance, ByteString data, ExtensionRegistryLite registry) {
        return parseFrom(defaultInstance, data.toByteArray(), registry);
    }

    public static <T extends ProtoMessageBase<?, ?>> T parseMessage(T defaultInstance, ByteString data, ExtensionRegistryLite registry) {
        return parseFrom(defaultInstance, data, registry);
    }

    public static <T extends ProtoMessageBase<?, ?>> T parseMessage(T defaultInstance, ByteString data) {
        return parseFrom(defaultInstance, data, ExtensionRegistryLite.getEmptyRegistry());
    }

    public static <T extends ProtoMessageBase<?, ?>> T parseMessageWithExtensions(T defaultInstance, ByteString data, ExtensionRegistryLite registry) {
        return parseFrom(defaultInstance, data, registry);
    }

    public static <T extends ProtoMessageBase<?, ?>> T parseFromBytes(T defaultInstance, ByteString data, ExtensionRegistryLite registry) {
        return parseFrom(defaultInstance, data, registry);
    }

    public static <T extends ProtoMessageBase<?, ?>> T parseFromBytes(T defaultInstance, byte[] data) {
        return parseFrom(defaultInstance, data, ExtensionRegistryLite.getEmptyRegistry());
    }

    public static <T extends ProtoMessageBase<?, ?>> T parseBytes(T defaultInstance, byte[] data, ExtensionRegistryLite registry) {
        return parseFrom(defaultInstance, data, registry);
    }

    public static <T extends ProtoMessageBase<?, ?>> T parseFromInternal(T defaultInstance, ByteString data, ExtensionRegistryLite registry) {
        return parseFrom(defaultInstance, data, registry);
    }

    public static <T extends ProtoMessageBase<?, ?>> T parseByteString(T defaultInstance, ByteString data, ExtensionRegistryLite registry) {
        return parseFrom(defaultInstance, data, registry);
    }

    public static <T extends ProtoMessageBase<?, ?>> T parseFromBuffer(T defaultInstance, ByteString data, ExtensionRegistryLite registry) {
        return parseFrom(defaultInstance, data, registry);
    }

    public Object dispatch(int method, Object arg0, Object arg1) {
        return dynamicMethod(method, arg0, arg1);
    }

    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        return dispatchMethod(method, arg0, arg1);
    }

    public Object dispatchMethod(int method, Object arg0, Object arg1) {
        return handleMethod(method, arg0, arg1);
    }

    /** The methods of a message whose class overrides none of the names above: its instances are made reflectively. */
    public Object handleMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                try {
                    Constructor<?> constructor = getClass().getDeclaredConstructor();
                    constructor.setAccessible(true);
                    return constructor.newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            case 5:
                return new AbstractMessageBuilder(defaultInstanceFor(getClass()));
            case 6:
                return defaultInstanceFor(getClass());
            default:
                return null;
        }
    }

    @SuppressWarnings("unchecked")
    public final B createBuilder() {
        return (B) dispatch(5, null, null);
    }

    public final B makeBuilder() {
        return createBuilder();
    }

    @SuppressWarnings("unchecked")
    public final B toBuilder() {
        B builder = createBuilder();
        ((AbstractMessageBuilder) builder).mergeFrom(this);
        return builder;
    }

    @Override
    public final boolean isInitialized() {
        byte state = (Byte) dispatch(1, null, null);
        if (state == 2) {
            dispatch(2, this, null);
            return true;
        }
        return state == 1;
    }

    @Override
    public final byte[] toByteArray() {
        return SchemaRegistry.getInstance().toByteArray(this);
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other != null && other.getClass() == getClass() && SchemaRegistry.getInstance().equals(this, other));
    }

    @Override
    public int hashCode() {
        return SchemaRegistry.getInstance().hashCode(this);
    }
}
