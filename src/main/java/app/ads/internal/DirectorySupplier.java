package app.ads.internal;

import java.io.File;

/** The folder that a disk cache keeps its files in. */
public interface DirectorySupplier {
    File get();
}
