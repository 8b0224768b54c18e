package app.ads.internal;

/** Builds {@link FlagProto}s. */
public final class FlagBuilder extends AbstractMessageBuilder<FlagProto, FlagBuilder> {
    public FlagBuilder(Object unused) {
        super(FlagProto.getDefaultInstance());
    }
}
