/*
 * Exposes the platform codec list by index through MediaCodecList. It reports no secure playback
 * and matches codecs by name alone against one fixed string; the constructor ignores its argument.
 */
package app.ads.internal;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import obfuse.NPStringFog;

public final class CodecInfoProvider implements CodecListSource {
    @Override
    public final MediaCodecInfo getCodecInfo(int i) {
        // Valid indexes run from 0 to getCodecCount() minus one.
        return MediaCodecList.getCodecInfoAt(i);
    }

    @Override
    public final boolean supportsSecurePlayback() {
        return false;
    }

    @Override
    public final boolean matchesCodecName(String str, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return NPStringFog.decode("").equals(str);
    }

    @Override
    public final int getCodecCount() {
        return MediaCodecList.getCodecCount();
    }

    public CodecInfoProvider(CodecLookup Source) {
    }
}
