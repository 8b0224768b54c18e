package app.config.flags;

public interface MessageInfoFactoryBase {
    boolean isSupported(Class<?> cls);

    MessageInfo messageInfoFor(Class<?> cls);
}
