package app.ads.internal;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/** The signal programs that the manager checked, by path, and which of them passed. */
public final class TaskTracker {
    private final Set<String> valid = new HashSet<>();

    public synchronized boolean check(File program) {
        boolean ok = program.isFile() && program.length() > 0;
        if (ok) {
            valid.add(program.getAbsolutePath());
        }
        return ok;
    }

    public synchronized boolean isValid(File program) {
        return valid.contains(program.getAbsolutePath());
    }
}
