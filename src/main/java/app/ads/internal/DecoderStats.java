package app.ads.internal;

import com.google.android.exoplayer2.decoder.DecoderCounters;

/** A renderer's decoder counters. */
public final class DecoderStats {
    public final DecoderCounters counters;

    public DecoderStats(DecoderCounters counters) {
        this.counters = counters;
    }
}
