package app.ads.internal;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/** Suppressed throwables kept beside their throwable (by identity) and printed after its trace. */
public final class LegacyThrowableStrategy extends ThrowableStrategy {
    private final Map<Throwable, List<Throwable>> suppressed = Collections.synchronizedMap(new WeakHashMap<>());

    @Override
    public void addSuppressed(Throwable throwable, Throwable other) {
        if (other == throwable) {
            throw new IllegalArgumentException("a throwable cannot suppress itself", other);
        }
        suppressed.computeIfAbsent(throwable, key -> Collections.synchronizedList(new ArrayList<>())).add(other);
    }

    @Override
    public void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
        for (Throwable other : suppressed.getOrDefault(throwable, Collections.emptyList())) {
            System.err.print("Suppressed: ");
            other.printStackTrace();
        }
    }

    @Override
    public void printStackTraceTo(Throwable throwable, PrintWriter writer) {
        throwable.printStackTrace(writer);
        for (Throwable other : suppressed.getOrDefault(throwable, Collections.emptyList())) {
            writer.print("Suppressed: ");
            other.printStackTrace(writer);
        }
    }
}
