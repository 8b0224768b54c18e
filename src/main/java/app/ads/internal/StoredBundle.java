package app.ads.internal;

import java.io.File;

/** A signal program stored in the app's files: its header, its program file and its two configuration files. */
public final class StoredBundle implements SignalEntry {
    public final TimingInfo info;
    public final File program;
    public final File helperConfig;
    public final File config;

    public StoredBundle(TimingInfo info, File program, File helperConfig, File config) {
        this.info = info;
        this.program = program;
        this.helperConfig = helperConfig;
        this.config = config;
    }

    @Override
    public TimingInfo getInfo() {
        return info;
    }

    @Override
    public boolean isExpired(long maxAgeSeconds) {
        return System.currentTimeMillis() - program.lastModified() > maxAgeSeconds * 1000;
    }
}
