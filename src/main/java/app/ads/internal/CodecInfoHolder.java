package app.ads.internal;

import android.media.MediaCodecInfo;

/** A decoder that plays a MIME type: its name, capabilities, and whether it is adaptive or secure. */
public final class CodecInfoHolder {
    public final String name;
    public final String mimeType;
    public final MediaCodecInfo.CodecCapabilities capabilities;
    public final boolean forceDisableAdaptive;
    public final boolean secure;

    public CodecInfoHolder(String name, String mimeType, MediaCodecInfo.CodecCapabilities capabilities,
                           boolean forceDisableAdaptive, boolean secure) {
        this.name = name;
        this.mimeType = mimeType;
        this.capabilities = capabilities;
        this.forceDisableAdaptive = forceDisableAdaptive;
        this.secure = secure;
    }

    public static CodecInfoHolder create(String name, String mimeType, MediaCodecInfo.CodecCapabilities capabilities,
                                         boolean forceDisableAdaptive, boolean secure) {
        return new CodecInfoHolder(name, mimeType, capabilities, forceDisableAdaptive, secure);
    }

    /** A decoder that passes its input through, named only. */
    public static CodecInfoHolder of(String name) {
        return new CodecInfoHolder(name, null, null, false, false);
    }

    public MediaCodecInfo.CodecProfileLevel[] getProfileLevels() {
        return capabilities == null || capabilities.profileLevels == null
                ? new MediaCodecInfo.CodecProfileLevel[0] : capabilities.profileLevels;
    }
}
