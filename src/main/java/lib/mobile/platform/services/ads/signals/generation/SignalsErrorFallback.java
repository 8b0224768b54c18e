package lib.mobile.platform.services.ads.signals.generation;

import app.ads.internal.LogUtil;
import app.ads.internal.ResultFunction;

/** Without view signals, URLs go without them (an empty signal is not added). */
public final class SignalsErrorFallback implements ResultFunction<Exception, String> {
    public static final SignalsErrorFallback INSTANCE = new SignalsErrorFallback();

    @Override
    public String apply(Exception failure) {
        LogUtil.logWarn("no view signals: " + failure);
        return "";
    }
}
