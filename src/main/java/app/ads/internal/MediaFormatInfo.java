package app.ads.internal;

import com.google.android.exoplayer2.Format;

/** The values of a media format (ExoPlayer's Format) that the player reports. */
public final class MediaFormatInfo {
    public final int bitrate;
    public final String codecs;
    public final String containerMimeType;
    public final float frameRate;
    public final int height;
    public final String sampleMimeType;
    public final int width;

    public MediaFormatInfo(Format format) {
        bitrate = format.bitrate;
        codecs = format.codecs;
        containerMimeType = format.containerMimeType;
        frameRate = format.frameRate;
        height = format.height;
        sampleMimeType = format.sampleMimeType;
        width = format.width;
    }
}
