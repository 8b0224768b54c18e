package app.config.flags;

import android.net.Uri;

/** Makes the flags of one store; each flag turns the raw value of a source into its type. */
public final class FlagFactory {
    public final Uri uri;
    public final String prefix = "";
    public final String storeName = null;
    public final boolean useCache = false;
    public final boolean useOverrides = false;
    public final boolean useProvider = false;

    public FlagFactory(ConfigStore store) {
        this.uri = store.uri;
    }

    public ConfigFlag<Boolean> createBoolean(String name, boolean defaultValue) {
        return new ConfigFlag<Boolean>(this, name, defaultValue, true, null) {
            @Override
            public Boolean fromRaw(Object raw) {
                if (raw instanceof Boolean) {
                    return (Boolean) raw;
                }
                if (raw instanceof String) {
                    String text = (String) raw;
                    if (FlagPatterns.TRUE_PATTERN.matcher(text).matches()) {
                        return true;
                    }
                    if (FlagPatterns.FALSE_PATTERN.matcher(text).matches()) {
                        return false;
                    }
                }
                return null;
            }
        };
    }

    public ConfigFlag<Long> createLong(String name, long defaultValue) {
        return new ConfigFlag<Long>(this, name, defaultValue, true, null) {
            @Override
            public Long fromRaw(Object raw) {
                if (raw instanceof Long) {
                    return (Long) raw;
                }
                if (raw instanceof String) {
                    try {
                        return Long.parseLong((String) raw);
                    } catch (NumberFormatException e) {
                        return null;
                    }
                }
                return null;
            }
        };
    }

    public ConfigFlag<String> createString(String name, String defaultValue) {
        return new ConfigFlag<String>(this, name, defaultValue, true, null) {
            @Override
            public String fromRaw(Object raw) {
                return raw instanceof String ? (String) raw : null;
            }
        };
    }

    public ConfigFlag<Boolean> booleanFlag(String name, boolean defaultValue) {
        return createBoolean(name, defaultValue);
    }

    public ConfigFlag<Boolean> createFlag(String name, boolean defaultValue) {
        return createBoolean(name, defaultValue);
    }

    public ConfigFlag<Boolean> defineBoolean(String name, boolean defaultValue) {
        return createBoolean(name, defaultValue);
    }

    public ConfigFlag<Long> longFlag(String name, long defaultValue) {
        return createLong(name, defaultValue);
    }
}
