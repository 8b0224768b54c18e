package app.config.flags;

import obfuse.NPStringFog;

public final class CompositeInfoFactory implements MessageInfoFactoryBase {
    public final MessageInfoFactoryBase[] factories;

    public CompositeInfoFactory(MessageInfoFactoryBase... messageInfoFactoryArr) {
        this.factories = messageInfoFactoryArr;
    }

    @Override // app.config.flags.MessageInfoFactoryBase
    public final boolean isSupported(Class<?> cls) {
        MessageInfoFactoryBase[] messageInfoFactoryBaseArr = this.factories;
        for (int i = 0; i < 2; i++) {
            if (messageInfoFactoryBaseArr[i].isSupported(cls)) {
                return true;
            }
        }
        return false;
    }

    @Override // app.config.flags.MessageInfoFactoryBase
    public final MessageInfo messageInfoFor(Class<?> cls) {
        MessageInfoFactoryBase[] messageInfoFactoryBaseArr = this.factories;
        for (int i = 0; i < 2; i++) {
            MessageInfoFactoryBase messageInfoFactoryBase = messageInfoFactoryBaseArr[i];
            if (messageInfoFactoryBase.isSupported(cls)) {
                return messageInfoFactoryBase.messageInfoFor(cls);
            }
        }
        String name = cls.getName();
        throw new UnsupportedOperationException(name.length() != 0 ? NPStringFog.decode("").concat(name) : new String(NPStringFog.decode("")));
    }
}
