package app.config.flags;

import app.analytics.internal.SettingsRegistry;

/**
 * The analytics code calls a named trigger before it reads a group of settings; each trigger (a subclass) makes sure
 * that the settings are registered, so that the read that follows finds them.
 */
public class FlagTrigger {
    public static void load() {
        SettingsRegistry.getAllSettings();
    }

    public static void ensureLoaded() {
        load();
    }

    public static void init() {
        load();
    }

    public static void touch() {
        load();
    }

    public static void initialize() {
        load();
    }
}
