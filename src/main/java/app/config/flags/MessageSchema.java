package app.config.flags;

public final class MessageSchema {
    public static <T> Schema<T> newInstance(Class<T> cls, MessageInfo info, InstanceFactory instanceFactory,
            ListFieldSchema listFieldSchema, UnknownFieldSchema unknownFieldSchema, ExtensionSchema extensionSchema,
            MapFieldSchema mapFieldSchema) {
        return new ProtoSchema<>(cls.cast(info.getDefaultInstance()), instanceFactory, listFieldSchema);
    }
}
