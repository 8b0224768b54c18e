package app.ads.internal;

import java.io.PrintWriter;

/** How a throwable keeps the throwables suppressed by it and prints them with its trace. */
public abstract class ThrowableStrategy {
    public abstract void addSuppressed(Throwable throwable, Throwable suppressed);

    public abstract void printStackTrace(Throwable throwable);

    public abstract void printStackTraceTo(Throwable throwable, PrintWriter writer);
}
