package app.config.flags;

import obfuse.NPStringFog;

public final class MessageInfoFactory implements MessageInfoFactoryBase {
    public static final MessageInfoFactory INSTANCE = new MessageInfoFactory();

    public static MessageInfoFactory getInstance() {
        return INSTANCE;
    }

    @Override // app.config.flags.MessageInfoFactoryBase
    public final boolean isSupported(Class<?> cls) {
        return GeneratedMessage.class.isAssignableFrom(cls);
    }

    @Override // app.config.flags.MessageInfoFactoryBase
    public final MessageInfo messageInfoFor(Class<?> cls) {
        if (!GeneratedMessage.class.isAssignableFrom(cls)) {
            String name = cls.getName();
            throw new IllegalArgumentException(name.length() != 0 ? NPStringFog.decode("").concat(name) : new String(NPStringFog.decode("")));
        }
        try {
            return (MessageInfo) GeneratedMessage.defaultInstanceFor(cls.asSubclass(GeneratedMessage.class)).dynamicMethod(3, null, null);
        } catch (Exception e) {
            String name2 = cls.getName();
            throw new RuntimeException(name2.length() != 0 ? NPStringFog.decode("").concat(name2) : new String(NPStringFog.decode("")), e);
        }
    }
}
