package app.ads.internal;

/** Hears the video renderer: its size, dropped frames, first frame and input format. */
public interface VideoEventListener {
    void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);

    void onDroppedFrames(int count, long elapsedMs);

    void onRenderedFirstFrame();

    void reportLoadStart(MediaFormatInfo format);
}
