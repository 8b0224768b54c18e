package lib.mobile.platform.services.ads.signals.generation;

import app.ads.internal.ResultFunction;

/** The text of the view signals. */
public final class SignalsToString implements ResultFunction<Object, String> {
    public static final SignalsToString INSTANCE = new SignalsToString();

    @Override
    public String apply(Object signals) {
        return String.valueOf(signals);
    }
}
