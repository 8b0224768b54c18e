package app.ads.internal;

import com.google.android.exoplayer2.decoder.CryptoInfo;

/** The encryption values of a sample buffer (ExoPlayer's CryptoInfo). */
public final class BufferScratch {
    public final CryptoInfo cryptoInfo = new CryptoInfo();
}
