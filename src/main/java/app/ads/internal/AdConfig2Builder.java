package app.ads.internal;

/** Builds {@link AdConfig2}s. */
public final class AdConfig2Builder extends AbstractMessageBuilder<AdConfig2, AdConfig2Builder> {
    public AdConfig2Builder(Object unused) {
        super(AdConfig2.getDefaultInstance());
    }
}
