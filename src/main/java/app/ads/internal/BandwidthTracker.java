package app.ads.internal;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

/**
 * The player's bandwidth meter (the bitrate of the last network transfer, 1 Mbit/s before the first) and its load
 * control: the ad's web view sets its four buffer durations, in ms, the least and the most to buffer and the buffer that
 * playback starts with, first and after a stall; ExoPlayer's default control keeps the memory target.
 */
public final class BandwidthTracker implements BandwidthMeter, TransferListener, LoadControl {
    public final DefaultLoadControl loadControl = new DefaultLoadControl();
    public volatile int minBufferMs = DefaultLoadControl.DEFAULT_MIN_BUFFER_MS;
    public volatile int maxBufferMs = DefaultLoadControl.DEFAULT_MAX_BUFFER_MS;
    public volatile int bufferForPlaybackMs = DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS;
    public volatile int bufferAfterRebufferMs = DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS;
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

    public void setBandwidth(int ms) {
        minBufferMs = ms;
    }

    public void setDecodedBitrate(int ms) {
        maxBufferMs = ms;
    }

    public void setRetryCount(int ms) {
        bufferForPlaybackMs = ms;
    }

    public void setStallCount(int ms) {
        bufferAfterRebufferMs = ms;
    }

    /** The video view's names of the four buffer settings. */
    public void setAudioTrack(int ms) {
        setBandwidth(ms);
    }

    public void setAudioVolume(int ms) {
        setDecodedBitrate(ms);
    }

    public void setPitch(int ms) {
        setRetryCount(ms);
    }

    public void setRepeatMode(int ms) {
        setStallCount(ms);
    }

    /** Loads while below the least buffer; never past the most; between them, as the default control decides. */
    @Override
    public boolean shouldContinueLoading(long playbackPositionUs, long bufferedDurationUs, float playbackSpeed) {
        boolean byDefault = loadControl.shouldContinueLoading(playbackPositionUs, bufferedDurationUs, playbackSpeed);
        return bufferedDurationUs < minBufferMs * 1000L || (byDefault && bufferedDurationUs < maxBufferMs * 1000L);
    }

    @Override
    public boolean shouldStartPlayback(long bufferedDurationUs, float playbackSpeed, boolean rebuffering, long targetLiveOffsetUs) {
        long needed = (rebuffering ? bufferAfterRebufferMs : bufferForPlaybackMs) * 1000L;
        return needed <= 0 || bufferedDurationUs >= needed;
    }

    @Override
    public void onPrepared() {
        loadControl.onPrepared();
    }

    @Override
    public void onTracksSelected(Renderer[] renderers, TrackGroupArray trackGroups, ExoTrackSelection[] trackSelections) {
        loadControl.onTracksSelected(renderers, trackGroups, trackSelections);
    }

    @Override
    public void onStopped() {
        loadControl.onStopped();
    }

    @Override
    public void onReleased() {
        loadControl.onReleased();
    }

    @Override
    public Allocator getAllocator() {
        return loadControl.getAllocator();
    }

    @Override
    public long getBackBufferDurationUs() {
        return loadControl.getBackBufferDurationUs();
    }

    @Override
    public boolean retainBackBufferFromKeyframe() {
        return loadControl.retainBackBufferFromKeyframe();
    }
}
