package app.config.flags;

import java.lang.reflect.InvocationTargetException;

import obfuse.NPStringFog;

public final class SchemaRegistry implements SchemaFactory {
    public static final MessageInfoFactoryBase defaultFactory = new DefaultInfoFactory();
    public final MessageInfoFactoryBase messageInfoFactory;

    public SchemaRegistry() {
        MessageInfoFactoryBase[] messageInfoFactoryBaseArr = new MessageInfoFactoryBase[2];
        messageInfoFactoryBaseArr[0] = MessageInfoFactory.getInstance();
        MessageInfoFactoryBase messageInfoFactoryBase;
        try {
            messageInfoFactoryBase = (MessageInfoFactoryBase) Class.forName(NPStringFog.decode("")).getDeclaredMethod(NPStringFog.decode("")).invoke(null);
        } catch (Exception e) {
            // fall back when the optional factory cannot be loaded
            messageInfoFactoryBase = defaultFactory;
        }
        messageInfoFactoryBaseArr[1] = messageInfoFactoryBase;
        CompositeInfoFactory compositeInfoFactory = new CompositeInfoFactory(messageInfoFactoryBaseArr);
        Charsets.checkNotNull(compositeInfoFactory, NPStringFog.decode(""));
        this.messageInfoFactory = compositeInfoFactory;
    }

    @Override
    public final <T> Schema<T> createSchema(Class<T> cls) {
        SchemaUtil.requireGeneratedMessage(cls);
        MessageInfo messageInfoFor = this.messageInfoFactory.messageInfoFor(cls);
        if (messageInfoFor.isMessageSet()) {
            UnknownFieldSchema unknownFieldSchema;
            ExtensionSchema extensionSchema;
            if (GeneratedMessage.class.isAssignableFrom(cls)) {
                unknownFieldSchema = SchemaUtil.liteUnknownFieldSchema();
                extensionSchema = ProviderLoader.getDefaultFactory();
            } else {
                unknownFieldSchema = SchemaUtil.fullUnknownFieldSchema();
                extensionSchema = ProviderLoader.getFactory();
            }
            return MessageSetSchema.newInstance(unknownFieldSchema, extensionSchema, messageInfoFor.getDefaultInstance());
        }
        InstanceFactory instanceFactory;
        ListFieldSchema listFieldSchema;
        UnknownFieldSchema unknownFieldSchema;
        ExtensionSchema extensionSchema;
        MapFieldSchema mapFieldSchema;
        if (GeneratedMessage.class.isAssignableFrom(cls)) {
            boolean z = isProto2(messageInfoFor);
            instanceFactory = InstanceFactories.liteFactory();
            listFieldSchema = ListFieldSchema.liteListSchema();
            unknownFieldSchema = SchemaUtil.liteUnknownFieldSchema();
            extensionSchema = z ? ProviderLoader.getDefaultFactory() : null;
            mapFieldSchema = MapFieldSchemas.liteMapSchema();
        } else {
            boolean z = isProto2(messageInfoFor);
            instanceFactory = InstanceFactories.fullFactory();
            listFieldSchema = ListFieldSchema.fullListSchema();
            if (z) {
                unknownFieldSchema = SchemaUtil.fullUnknownFieldSchema();
                extensionSchema = ProviderLoader.getFactory();
            } else {
                unknownFieldSchema = SchemaUtil.proto3UnknownFieldSchema();
                extensionSchema = null;
            }
            mapFieldSchema = MapFieldSchemas.fullMapSchema();
        }
        return MessageSchema.newInstance(cls, messageInfoFor, instanceFactory, listFieldSchema, unknownFieldSchema, extensionSchema, mapFieldSchema);
    }

    public static boolean isProto2(MessageInfo messageinfo) {
        return messageinfo.getSyntax() == 1;
    }
}
