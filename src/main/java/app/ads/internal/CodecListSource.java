package app.ads.internal;

import android.media.MediaCodecInfo;

/** A list of the device's codecs, and whether it tells secure decoders apart. */
public interface CodecListSource {
    int getCodecCount();

    MediaCodecInfo getCodecInfo(int index);

    boolean supportsSecurePlayback();

    boolean matchesCodecName(String mimeType, MediaCodecInfo.CodecCapabilities capabilities);
}
