package app.ads.internal;

/** A message nested in {@link AdConfig2}; its fields are hidden with its schema. */
public final class PageInfo extends ProtoMessageBase<PageInfo, AbstractMessageBuilder> {
    private static final PageInfo DEFAULT_INSTANCE = new PageInfo();

    static {
        registerDefaultInstance(PageInfo.class, DEFAULT_INSTANCE);
    }
}
