package app.ads.internal;

/** Builds {@link TimingInfo}s. */
public final class TimingInfoBuilder extends AbstractMessageBuilder<TimingInfo, TimingInfoBuilder> {
    public TimingInfoBuilder(Object unused) {
        super(TimingInfo.getDefaultInstance());
    }
}
