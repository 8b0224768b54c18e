package app.ads.internal;

import android.content.Context;
import android.os.Handler;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.audio.MediaCodecAudioRenderer;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

/**
 * The audio renderer: ExoPlayer's MediaCodecAudioRenderer, its events told to the player's listener. It is made with the
 * player's context when the player is built. The copy's DRM and clear-sample arguments have no counterpart there.
 */
public final class AudioPlaybackRenderer extends PlaybackRenderer {
    public final CodecSelector selector;
    public final Handler handler;
    public final AudioEventListener listener;

    public AudioPlaybackRenderer(CodecSelector selector, Object drmSessionManager, boolean playClearSamplesWithoutKeys,
                                 Handler handler, AudioEventListener listener) {
        super(null);
        this.selector = selector;
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public Renderer build(Context context) {
        if (renderer == null) {
            renderer = new MediaCodecAudioRenderer(context, selector, handler, new AudioRendererEventListener() {
                @Override
                public void onAudioEnabled(DecoderCounters counters) {
                    listener.onDecoderInit(new DecoderStats(counters));
                }

                @Override
                public void onAudioInputFormatChanged(Format format, DecoderReuseEvaluation evaluation) {
                    listener.reportLoadEnd(new MediaFormatInfo(format));
                }
            });
        }
        return renderer;
    }
}
