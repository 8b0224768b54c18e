package app.config.flags;

public final class MessageSetSchema {
    @SuppressWarnings("unchecked")
    public static <T> Schema<T> newInstance(UnknownFieldSchema unknownFieldSchema, ExtensionSchema extensionSchema, MessageLite defaultInstance) {
        return new ProtoSchema<>((T) defaultInstance, InstanceFactories.liteFactory(), ListFieldSchema.liteListSchema());
    }
}
