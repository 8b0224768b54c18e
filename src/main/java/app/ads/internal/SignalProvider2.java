/*
 * getSignals returns a new ValueProvider of three fixed SignalSource values on each call; create
 * returns the holder's shared instance.
 */
package app.ads.internal;

public final class SignalProvider2 implements DefaultValueInterface {
    @Override
    public final Object getSignals() {
        return new ValueProvider(SignalSource.PRIMARY, SignalSource.SECONDARY, SignalSource.TERTIARY);
    }

    public static SignalProvider2 create() {
        return SignalProvider2Holder.getInstance();
    }
}
