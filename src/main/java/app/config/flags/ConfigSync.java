package app.config.flags;

/** The trigger of one group of analytics settings. */
public final class ConfigSync extends FlagTrigger {
    public static void sync() {
        load();
    }
}
