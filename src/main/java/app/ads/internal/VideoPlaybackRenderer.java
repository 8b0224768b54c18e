package app.ads.internal;

import android.content.Context;
import android.os.Handler;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.video.MediaCodecVideoRenderer;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.video.VideoSize;

/** The video renderer: ExoPlayer's MediaCodecVideoRenderer, its events told to the player's listener. */
public final class VideoPlaybackRenderer extends PlaybackRenderer {
    public VideoPlaybackRenderer(Context context, CodecSelector selector, long allowedJoiningTimeMs, Handler handler,
                                 VideoEventListener listener, int maxDroppedFramesToNotify) {
        super(context);
        renderer = new MediaCodecVideoRenderer(context, selector, allowedJoiningTimeMs, handler, new VideoRendererEventListener() {
            @Override
            public void onVideoSizeChanged(VideoSize size) {
                listener.onVideoSizeChanged(size.width, size.height, size.unappliedRotationDegrees, size.pixelWidthHeightRatio);
            }

            @Override
            public void onDroppedFrames(int count, long elapsedMs) {
                listener.onDroppedFrames(count, elapsedMs);
            }

            @Override
            public void onRenderedFirstFrame(Object output, long renderTimeMs) {
                listener.onRenderedFirstFrame();
            }

            @Override
            public void onVideoInputFormatChanged(Format format, DecoderReuseEvaluation evaluation) {
                listener.reportLoadStart(new MediaFormatInfo(format));
            }
        }, maxDroppedFramesToNotify);
    }

    @Override
    public Renderer build(Context context) {
        return renderer;
    }
}
