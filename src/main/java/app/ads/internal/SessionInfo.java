package app.ads.internal;

/** A message nested in {@link AdConfig2}; its fields are hidden with its schema. */
public final class SessionInfo extends ProtoMessageBase<SessionInfo, AbstractMessageBuilder> {
    private static final SessionInfo DEFAULT_INSTANCE = new SessionInfo();

    static {
        registerDefaultInstance(SessionInfo.class, DEFAULT_INSTANCE);
    }
}
