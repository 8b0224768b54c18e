package app.ads.internal;

import java.io.File;

/** Checks a stored signal program before it is used. */
public interface FileValidator {
    boolean isValid(File file);
}
