package app.ads.internal;

/** Builds {@link SettingsMessage}s. */
public final class SettingsMessageBuilder extends AbstractMessageBuilder<SettingsMessage, SettingsMessageBuilder> {
    public SettingsMessageBuilder(Object unused) {
        super(SettingsMessage.getDefaultInstance());
    }
}
