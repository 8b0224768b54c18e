package app.ads.internal;

/** Builds {@link AdSettings2}s. */
public final class AdSettings2Builder extends AbstractMessageBuilder<AdSettings2, AdSettings2Builder> {
    public AdSettings2Builder(Object unused) {
        super(AdSettings2.getDefaultInstance());
    }
}
