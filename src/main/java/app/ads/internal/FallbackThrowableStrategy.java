package app.ads.internal;

import java.io.PrintWriter;

/** Suppressed throwables are dropped; traces print as they are. */
public final class FallbackThrowableStrategy extends ThrowableStrategy {
    @Override
    public void addSuppressed(Throwable throwable, Throwable suppressed) {
    }

    @Override
    public void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }

    @Override
    public void printStackTraceTo(Throwable throwable, PrintWriter writer) {
        throwable.printStackTrace(writer);
    }
}
