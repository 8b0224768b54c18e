package app.ads.internal;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

/** The player's bandwidth meter: the bitrate of the last network transfer, 1 Mbit/s before the first. */
public final class BandwidthTracker implements BandwidthMeter, TransferListener {
    public final EventListener.EventDispatcher dispatcher = new EventListener.EventDispatcher();
    public long bitrateEstimate = 1_000_000;
    public long bytes;
    public long startMs;

    @Override
    public synchronized long getBitrateEstimate() {
        return bitrateEstimate;
    }

    @Override
    public TransferListener getTransferListener() {
        return this;
    }

    @Override
    public void addEventListener(Handler handler, EventListener listener) {
        dispatcher.addListener(handler, listener);
    }

    @Override
    public void removeEventListener(EventListener listener) {
        dispatcher.removeListener(listener);
    }

    @Override
    public void onTransferInitializing(DataSource source, DataSpec spec, boolean isNetwork) {
    }

    @Override
    public synchronized void onTransferStart(DataSource source, DataSpec spec, boolean isNetwork) {
        if (isNetwork) {
            bytes = 0;
            startMs = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public synchronized void onBytesTransferred(DataSource source, DataSpec spec, boolean isNetwork, int count) {
        if (isNetwork) {
            bytes += count;
        }
    }

    @Override
    public synchronized void onTransferEnd(DataSource source, DataSpec spec, boolean isNetwork) {
        long elapsedMs = SystemClock.elapsedRealtime() - startMs;
        if (isNetwork && elapsedMs > 0 && bytes > 0) {
            bitrateEstimate = bytes * 8000 / elapsedMs;
            dispatcher.bandwidthSample((int) elapsedMs, bytes, bitrateEstimate);
        }
    }
}
