package app.ads.internal;

import android.annotation.TargetApi;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

/** The codec list of API 21 and later; a secure query lists all codecs, and a codec is secure by its feature. */
@TargetApi(21)
public final class ModernCodecListSource implements CodecListSource {
    public final MediaCodecInfo[] codecs;

    public ModernCodecListSource(boolean secure) {
        codecs = new MediaCodecList(secure ? MediaCodecList.ALL_CODECS : MediaCodecList.REGULAR_CODECS).getCodecInfos();
    }

    @Override
    public int getCodecCount() {
        return codecs.length;
    }

    @Override
    public MediaCodecInfo getCodecInfo(int index) {
        return codecs[index];
    }

    @Override
    public boolean supportsSecurePlayback() {
        return true;
    }

    @Override
    public boolean matchesCodecName(String mimeType, MediaCodecInfo.CodecCapabilities capabilities) {
        return capabilities.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_SecurePlayback);
    }
}
