package app.ads.internal;

/** How a signal's payload was made: here, by the signal program through {@link ReflectedSignalCollector}. */
public enum SignalFormat {
    UNKNOWN(0), REFLECTED_COLLECTOR(1);

    private final int number;

    SignalFormat(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }
}
