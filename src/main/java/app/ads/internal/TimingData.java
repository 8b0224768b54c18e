package app.ads.internal;

import android.os.Bundle;

import obfuse.NPStringFog;

/**
 * Holds two timestamps taken from the clock of the owning {@link TimingSource}.
 */
public final class TimingData {
    public final TimingSource owner;

    public long firstTimestamp;
    public long lastTimestamp;

    public TimingData(final TimingSource service) {
        owner = service;
        firstTimestamp = -1;
        lastTimestamp = -1;
    }

    /**
     * @return the last timestamp, or -1 if it has not been recorded yet.
     */
    public final long getLastTimestamp() {
        return lastTimestamp;
    }

    /**
     * Records the current time as the last timestamp.
     */
    public final void recordEnd() {
        this.lastTimestamp = TimingSource.clockOf(owner).now();
    }

    /**
     * Records the current time as the first timestamp.
     */
    public final void recordStart() {
        this.firstTimestamp = TimingSource.clockOf(owner).now();
    }

    /**
     * Packs both timestamps into a bundle.
     *
     * @return bundle of timing data.
     */
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putLong(NPStringFog.decode(""), this.firstTimestamp);
        bundle.putLong(NPStringFog.decode(""), this.lastTimestamp);
        return bundle;
    }
}
