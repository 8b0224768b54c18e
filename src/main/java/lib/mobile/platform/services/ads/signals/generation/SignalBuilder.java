package lib.mobile.platform.services.ads.signals.generation;

/** The signal type of a signal request (the ad's format). */
public final class SignalBuilder {
    private String signalType = "";

    public SignalBuilder setSignalType(String signalType) {
        this.signalType = signalType == null ? "" : signalType;
        return this;
    }

    public static String getSignalType(SignalBuilder builder) {
        return builder.signalType;
    }
}
