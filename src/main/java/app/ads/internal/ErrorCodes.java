package app.ads.internal;

import java.util.Map;

/** The two handlers of a loading script engine's error messages, dropped once it has loaded: each logs what it hears. */
public final class ErrorCodes {
    public static final Callback<Object> primary = new Logged();
    public static final Callback<Object> secondary = new Logged();

    static final class Logged implements Callback<Object> {
        @Override
        public void process(Object engine, Map<String, String> params) {
            LogUtil.logWarn(String.valueOf(params));
        }
    }
}
