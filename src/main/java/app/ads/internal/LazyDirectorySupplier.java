package app.ads.internal;

import java.io.File;

/** A cache's given folder. */
public final class LazyDirectorySupplier implements DirectorySupplier {
    public final File root;

    public LazyDirectorySupplier(DiskBasedCache cache, File root) {
        this.root = root;
    }

    @Override
    public File get() {
        return root;
    }
}
