package app.ads.internal;

/** A message nested in {@link SettingsProto}; its fields are hidden with its schema. */
public final class SettingsState extends ProtoMessageBase<SettingsState, AbstractMessageBuilder> {
    private static final SettingsState DEFAULT_INSTANCE = new SettingsState();

    static {
        registerDefaultInstance(SettingsState.class, DEFAULT_INSTANCE);
    }
}
