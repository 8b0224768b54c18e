/*
 * Defines a message holding a package name, a version name and an int flags field, backed by one
 * shared default instance that is created and registered when the class loads. The base class
 * reaches this type through dynamicMethod, whose switch returns a byte marker, schema info, a
 * fresh instance, a builder or the default instance depending on the index.
 */
package app.config.flags;

import obfuse.NPStringFog;

public final class AppConfig
        extends GeneratedMessage<AppConfig, AppConfigBuilder>
        implements ProtoMessageOrBuilder {
    private static final AppConfig DEFAULT_INSTANCE;
    private String packageName_ = NPStringFog.decode("");
    private String versionName_ = packageName_;
    private int flags_;

    public final String getPackageName() {
        return packageName_;
    }

    public final String getVersionName() {
        return versionName_;
    }

    public static AppConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        // Built exactly once at class initialization; getDefaultInstance and dynamicMethod case 5
        // both hand back this same object.
        DEFAULT_INSTANCE = new AppConfig();
        GeneratedMessage.registerDefaultInstance(AppConfig.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(final int method,
                                      final Object arg0,
                                      final Object arg1) {
        // Dispatch on the 1-based method index.
        switch (method - 1) {
            // Because the index is shifted down by one, method 1 lands here and gets the byte 1;
            // method 2 has no case and falls through to default, returning null.
            case 0:
                return (byte) 1;
            case 2:
                final Object[] objects = new Object[]{
                        NPStringFog.decode(""), NPStringFog.decode(""), NPStringFog.decode("")
                };
                // The three-element objects array and the info string travel with DEFAULT_INSTANCE
                // into newMessageInfo, which builds the schema description the base class uses.
                return GeneratedMessage.newMessageInfo(
                        DEFAULT_INSTANCE,
                        NPStringFog.decode(""),
                        objects
                );
            case 3:
                return new AppConfig();
            case 4:
                return new AppConfigBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
