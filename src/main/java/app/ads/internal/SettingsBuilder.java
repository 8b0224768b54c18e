package app.ads.internal;

/** Builds {@link SettingsProto}s. */
public final class SettingsBuilder extends AbstractMessageBuilder<SettingsProto, SettingsBuilder> {
    public SettingsBuilder(Object unused) {
        super(SettingsProto.getDefaultInstance());
    }
}
