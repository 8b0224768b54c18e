package app.ads.internal;

/** Logs the failure of a request that nobody else waits for, or of a load with its public code. */
public class FailureLogger implements TaskCallback<Object> {
    private final String message;

    public FailureLogger(String message) {
        this.message = message;
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onFailure(Throwable throwable) {
        LogUtil.logWarnWithThrowable(message, throwable);
    }

    public static void log(int code, Throwable throwable, String where) {
        LogUtil.logInfo("ad failed to load (" + code + ") " + where + ": " + throwable);
    }
}
