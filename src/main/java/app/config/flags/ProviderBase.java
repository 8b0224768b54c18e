package app.config.flags;

/** Makes a new, empty message from its default instance. */
public class ProviderBase implements InstanceFactory {
    @Override
    public Object newInstance(Object defaultInstance) {
        return ((GeneratedMessage<?, ?>) defaultInstance).dynamicMethod(4, null, null);
    }
}
