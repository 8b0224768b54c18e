package app.ads.internal;

import java.io.PrintWriter;

/** The platform's own suppressed throwables. */
public final class ModernThrowableStrategy extends ThrowableStrategy {
    @Override
    public void addSuppressed(Throwable throwable, Throwable suppressed) {
        throwable.addSuppressed(suppressed);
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
