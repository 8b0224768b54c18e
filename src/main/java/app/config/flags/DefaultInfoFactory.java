package app.config.flags;

/** Stands where no other message-info factory is loaded: it supports no class. */
public final class DefaultInfoFactory implements MessageInfoFactoryBase {
    @Override
    public boolean isSupported(Class<?> cls) {
        return false;
    }

    @Override
    public MessageInfo messageInfoFor(Class<?> cls) {
        throw new IllegalStateException(cls.getName());
    }
}
