package d.i.b.e.k.a;

import app.ads.internal.LogUtil;

/** Obfuscated name of {@link LogUtil}: {@code a} warns, {@code c} and {@code d} report errors, {@code f} and {@code g} warn. */
public final class qp {
    private qp() {
    }

    public static void a(String message) {
        LogUtil.logWarn(message);
    }

    public static void c(String message) {
        LogUtil.logError(message);
    }

    public static void d(String message, Throwable throwable) {
        LogUtil.logErrorWithThrowable(message, throwable);
    }

    public static void f(String message) {
        LogUtil.logWarn(message);
    }

    public static void g(String message, Throwable throwable) {
        LogUtil.logWarnWithThrowable(message, throwable);
    }
}
