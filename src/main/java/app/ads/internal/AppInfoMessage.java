package app.ads.internal;

/** A message nested in {@link AdConfig2}; its fields are hidden with its schema. */
public final class AppInfoMessage extends ProtoMessageBase<AppInfoMessage, AbstractMessageBuilder> {
    private static final AppInfoMessage DEFAULT_INSTANCE = new AppInfoMessage();

    static {
        registerDefaultInstance(AppInfoMessage.class, DEFAULT_INSTANCE);
    }
}
