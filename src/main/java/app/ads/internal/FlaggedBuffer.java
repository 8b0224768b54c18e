package app.ads.internal;

import com.google.android.exoplayer2.decoder.Buffer;

/** A buffer with flags (ExoPlayer's decoder Buffer). */
public abstract class FlaggedBuffer extends Buffer {
    public void reset() {
        clear();
    }

    public final boolean hasFlag(int flag) {
        return getFlag(flag);
    }
}
