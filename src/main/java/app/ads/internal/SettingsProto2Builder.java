package app.ads.internal;

/** Builds {@link SettingsProto2}s. */
public final class SettingsProto2Builder extends AbstractMessageBuilder<SettingsProto2, SettingsProto2Builder> {
    public SettingsProto2Builder(Object unused) {
        super(SettingsProto2.getDefaultInstance());
    }
}
