package app.ads.internal;

import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;

/** Chooses the decoders of a format (ExoPlayer's MediaCodecSelector); DEFAULT asks the device's codec list. */
public interface CodecSelector extends MediaCodecSelector {
    CodecSelector DEFAULT = MediaCodecSelector.DEFAULT::getDecoderInfos;
}
