package app.ads.internal;

/** Provides the clock that the timer signal reads. */
public final class TimerInputFactory implements Provider<TimerSignals> {
    @Override
    public TimerSignals get() {
        return new TimerSignals();
    }
}
