package app.ads.internal;

/** Builds {@link TimingInfo}s. */
public final class TimingInfoBuilder extends AbstractMessageBuilder<TimingInfo, TimingInfoBuilder> {
    public TimingInfoBuilder(Object unused) {
        super(TimingInfo.getDefaultInstance());
    }

    public TimingInfoBuilder setLabel(String label) {
        copyOnWrite();
        TimingInfo.setLabel(instance, label);
        return this;
    }

    public TimingInfoBuilder setCaption(String caption) {
        copyOnWrite();
        TimingInfo.setToken(instance, caption);
        return this;
    }

    public TimingInfoBuilder setArch(long arch) {
        copyOnWrite();
        TimingInfo.setStartTime(instance, arch);
        return this;
    }

    public TimingInfoBuilder setVersionCode(long versionCode) {
        copyOnWrite();
        TimingInfo.setEndTime(instance, versionCode);
        return this;
    }

    public TimingInfoBuilder setCompatibleProfile(long profile) {
        copyOnWrite();
        TimingInfo.setDuration(instance, profile);
        return this;
    }
}
