package app.ads.internal;

/** A message nested in {@link AdConfig2}; its fields are hidden with its schema. */
public final class UserInfo extends ProtoMessageBase<UserInfo, AbstractMessageBuilder> {
    private static final UserInfo DEFAULT_INSTANCE = new UserInfo();

    static {
        registerDefaultInstance(UserInfo.class, DEFAULT_INSTANCE);
    }
}
