package app.config.flags;

public interface ConfigValue extends FlagLookup {
    Object getFlag(String name);

    @Override
    default Object lookup(String name) {
        return getFlag(name);
    }
}
