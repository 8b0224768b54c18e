package app.config.flags;

public interface InstanceFactory {
    Object newInstance(Object defaultInstance);
}
