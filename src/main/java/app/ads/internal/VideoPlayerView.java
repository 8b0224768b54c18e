/*
 * A TextureView-backed video view that creates its player lazily, once both a source URL and a
 * drawing surface exist. setSource and onSurfaceTextureAvailable may therefore arrive in either
 * order. Player events update playerState: 3 triggers markReady and 4 the completion path. A play
 * request made before readiness is stored in playWhenReady and replayed by markReady. Listener
 * callbacks made here are posted to the main handler and skipped when no listener is set. An
 * optional PanoramaRenderer can sit between the view's texture and the player's surface.
 */
package app.ads.internal;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Build;
import android.view.Surface;
import android.view.TextureView;

import java.nio.ByteBuffer;
import java.util.Arrays;

import ads.webview.AppUtils;
import app.ads.internal.LogUtil;
import ads.webview.helper.WebViewHelper;
import obfuse.NPStringFog;

@TargetApi(16)
public final class VideoPlayerView extends FrameImage implements TextureView.SurfaceTextureListener, LoaderListener {
    /**
     * Enables the API 16 step in onMeasure that briefly plays a paused video after a size change.
     */
    public final boolean autoRefresh;
    public VideoListener listener;
    /**
     * Receives this view as its frame, plus visibility changes and a hash update on every new
     * frame.
     */
    public final FrameHashLogger controller;
    public final RequestContext videoHost;
    /**
     * When true, onSurfaceTextureAvailable routes video through a PanoramaRenderer, and
     * getPlayerTag picks the other tag.
     */
    public final boolean useRenderer;
    public final RequestConfig playerConfig;

    public VideoPlayer player;
    /**
     * Decides the loader path in prepareSource; setSource also makes sourceUrls a one-element
     * array of this value.
     */
    public String sourceUrl;
    public String[] sourceUrls;

    public PanoramaRenderer renderer;
    public Surface surface;

    public int videoWidth;
    public int videoHeight;
    /**
     * Width over height; stays 0 until a size is known, which turns off letterboxing in onMeasure.
     */
    public float aspectRatio;

    /**
     * Starts at 1, and release resets it to 1. isPlayerReady treats 1 as not ready.
     */
    public int playerState = 1;
    /**
     * Set by play before readiness; markReady checks it to start playback, and release clears it.
     */
    public boolean playWhenReady;
    public boolean playerError;
    /**
     * Makes markReady's work run once per player; cleared by release.
     */
    public boolean prepared;
    /**
     * Last measured size, tracked on API 16 only. It is 0 before the first pass, so the first
     * measure never counts as a change.
     */
    public int lastMeasuredWidth;
    public int lastMeasuredHeight;

    public VideoPlayerView(
            Context context,
            FrameHashLogger controller,
            RequestContext videoHost,
            boolean useRenderer,
            boolean autoRefresh,
            RequestConfig playerConfig) {
        super(context);
        this.autoRefresh = autoRefresh;
        this.videoHost = videoHost;
        this.controller = controller;
        this.useRenderer = useRenderer;
        this.playerConfig = playerConfig;
        // Registering the listener here lets a surface that appears later call
        // onSurfaceTextureAvailable and start preparation.
        setSurfaceTextureListener(this);
        controller.setFrame(this);
    }

    /**
     * Joins the label, the exception's canonical class name and its message, with a fixed
     * separator between each. String.valueOf turns a null name or message into "null". For
     * example, label "x" with new IOException("boom") gives "x", separator, "java.io.IOException",
     * separator, "boom". The builder capacity is only a size hint.
     */
    public static String describeException(String str, Exception exception) {
        String name = exception.getClass().getCanonicalName();
        String message = exception.getMessage();
        return new StringBuilder(str.length() + 2 + String.valueOf(name).length() + String.valueOf(message).length())
                .append(str)
                .append(NPStringFog.decode(""))
                .append(name)
                .append(NPStringFog.decode(""))
                .append(message)
                .toString();
    }

    @Override
    public final void setAudioTrack(int i) {
        // These track and audio setters go through the player's BandwidthTracker and do nothing
        // while no player exists.
        if (this.player != null) {
            this.player.getBandwidthTracker().setAudioTrack(i);
        }
    }

    @Override
    public final void setTextTrack(int i) {
        if (this.player != null) {
            this.player.notifyBuffer(i);
        }
    }

    /**
     * False once onPlayerError sets playerError, so play, pause, seekTo and the position getters
     * stop acting until release clears the flag.
     */
    public final boolean hasPlayer() {
        return this.player != null && this.player.getPlayer() != null && !this.playerError;
    }

    public final boolean isPlayerReady() {
        return hasPlayer() && this.playerState != 1;
    }

    public final void prepareSource() {
        // An existing player is kept, and without both a source and a surface there is nothing to
        // prepare. Whichever of the two arrives later calls this again.
        if (this.player == null && this.sourceUrl != null && this.surface != null) {
            // URLs with a certain prefix are resolved through the host's loaders; any other URL is
            // prepared directly from sourceUrls.
            if (this.sourceUrl.startsWith(NPStringFog.decode(""))) {
                BaseLoader loader = this.videoHost.findLoader(this.sourceUrl);
                if (loader instanceof UrlLoader) {
                    // Takes the player out of the UrlLoader instead of building a new one.
                    this.player = ((UrlLoader) loader).detach();
                    if (this.player.getPlayer() == null) {
                        LogUtil.logWarn(NPStringFog.decode(""));
                        return;
                    }
                } else if (loader instanceof BufferLoader) {
                    BufferLoader bufferLoader = (BufferLoader) loader;
                    String userAgent = getUserAgent();
                    ByteBuffer buffer = bufferLoader.getBuffer();
                    boolean finished = bufferLoader.isFinished();
                    String url = bufferLoader.getUrl();
                    if (url == null) {
                        LogUtil.logWarn(NPStringFog.decode(""));
                        return;
                    }
                    this.player = createPlayer();
                    // The buffered bytes and the finished flag are passed along with the single
                    // URL.
                    this.player.prepareSources(new Uri[]{Uri.parse(url)}, userAgent, buffer, finished);
                } else {
                    // Unknown loader types leave player null, so a later source or surface event
                    // can try again.
                    String valueOf = String.valueOf(this.sourceUrl);
                    LogUtil.logWarn(valueOf.length() != 0 ? NPStringFog.decode("").concat(valueOf)
                            : new String(NPStringFog.decode("")));
                    return;
                }
            } else {
                this.player = createPlayer();
                String userAgent = getUserAgent();
                Uri[] uriArr = new Uri[this.sourceUrls.length];
                // Each URL in sourceUrls becomes one Uri, in the same order.
                for (int i = 0; i < this.sourceUrls.length; i++) {
                    uriArr[i] = Uri.parse(this.sourceUrls[i]);
                }
                this.player.prepareUris(uriArr, userAgent);
            }
            // Only reached when a player exists; every early return above skips the listener and
            // surface setup.
            this.player.setListener(this);
            setSurfaceOnPlayer(this.surface, false);
            if (this.player.getPlayer() != null) {
                // Reading the state here covers a player that is already at state 3 before the
                // listener was attached.
                this.playerState = this.player.getPlayer().getPlaybackState();
                if (this.playerState == 3) {
                    markReady();
                }
            }
        }
    }

    /**
     * The boolean is passed through unchanged: prepareSource passes false, while surface swaps and
     * teardown pass true.
     */
    public final void setSurfaceOnPlayer(Surface surface, boolean z) {
        if (this.player != null) {
            this.player.setVideoSurface(surface, z);
        } else {
            LogUtil.logWarn(NPStringFog.decode(""));
        }
    }

    public final void applyVolume(float f, boolean z) {
        if (this.player != null) {
            this.player.setVolume(f, z);
        } else {
            LogUtil.logWarn(NPStringFog.decode(""));
        }
    }

    /**
     * Runs once per player, in this order: post onPrepared, apply the default volume, tell the
     * controller of the first play, then start playback if play was requested early. play comes
     * last so that isPlayerReady sees playerState already at 3.
     */
    public final void markReady() {
        if (!this.prepared) {
            this.prepared = true;
            WebViewHelper.mainHandler.post(() -> {
                if (this.listener != null) {
                    this.listener.onPrepared();
                }
            });
            applyDefaultVolume();
            this.controller.markFirstPlay();
            if (this.playWhenReady) {
                play();
            }
        }
    }

    public final void applyVideoSize() {
        setVideoSize(this.videoWidth, this.videoHeight);
    }

    /**
     * The ratio is width over height, or 1.0 when height is zero or less, and layout is requested
     * only when it changes. For 1920 by 1080 the ratio is about 1.778.
     */
    public final void setVideoSize(int i, int i2) {
        float f;
        if (i2 > 0) {
            f = ((float) i) / ((float) i2);
        } else {
            f = 1.0f;
        }
        if (this.aspectRatio != f) {
            this.aspectRatio = f;
            requestLayout();
        }
    }

    /**
     * Passes true to setTrackEnabled, while unmutePlayer passes false. With
     * tracksWhilePlayingOnly, play calls this one, and pause, completion and errors call the
     * other.
     */
    public final void mutePlayer() {
        if (this.player != null) {
            this.player.setTrackEnabled(true);
        }
    }

    public final void unmutePlayer() {
        if (this.player != null) {
            this.player.setTrackEnabled(false);
        }
    }

    public final VideoPlayer createPlayer() {
        return new VideoPlayer(
                this.videoHost.getContext(),
                this.playerConfig,
                this.videoHost
        );
    }

    public final String getUserAgent() {
        return AppUtils.getDeviceUtils().getUserAgent(
                this.videoHost.getContext(),
                this.videoHost.getVersionInfo().versionString);
    }

    @Override
    public final void onRenderError(String str, Exception exception) {
        // Render errors only log and post a warning; unlike player errors, they do not set
        // playerError.
        String describeException = describeException(NPStringFog.decode(""), exception);
        String valueOf = String.valueOf(describeException);
        LogUtil.logWarn(valueOf.length() != 0 ? NPStringFog.decode("").concat(valueOf)
                : new String(NPStringFog.decode("")));
        WebViewHelper.mainHandler.post(() -> {
            if (this.listener != null) {
                this.listener.onWarning(NPStringFog.decode(""), describeException);
            }
        });
    }

    @Override
    public final void onPlayerError(String str, Exception exception) {
        String describeException = describeException(str, exception);
        String valueOf = String.valueOf(describeException);
        LogUtil.logWarn(valueOf.length() != 0 ? NPStringFog.decode("").concat(valueOf)
                : new String(NPStringFog.decode("")));
        // From here until release, isPlayerReady is false even if playerState is 3.
        this.playerError = true;
        if (this.playerConfig.tracksWhilePlayingOnly) {
            unmutePlayer();
        }
        WebViewHelper.mainHandler.post(() -> {
            if (this.listener != null) {
                this.listener.onError(NPStringFog.decode(""), describeException);
            }
        });
    }

    @Override
    public final void onPlaybackProgress(boolean z, long j) {
        // The progress report runs on the background executor, off the caller's thread.
        RequestContext host = this.videoHost;
        if (host != null) {
            ExecutorHolder.backgroundExecutor.execute(() -> host.reportPlaybackProgress(z, j));
        }
    }

    @Override
    public final void onPlaybackStateChanged(int i) {
        // Repeated reports of the same state are ignored, so markReady and the completion steps
        // fire once per transition.
        if (this.playerState != i) {
            this.playerState = i;
            if (this.playerState == 3) {
                markReady();
            } else if (this.playerState == 4) {
                if (this.playerConfig.tracksWhilePlayingOnly) {
                    unmutePlayer();
                }
                this.controller.setHidden();
                audioFocus.onPlaybackStopped();
                WebViewHelper.mainHandler.post(() -> {
                    if (this.listener != null) {
                        this.listener.onCompleted();
                    }
                });
            }
        }
    }

    @Override
    public final void onVideoSizeChanged(int i, int i2) {
        this.videoWidth = i;
        this.videoHeight = i2;
        applyVideoSize();
    }

    @Override
    public final String getPlayerTag() {
        String valueOf2 = true != this.useRenderer ? NPStringFog.decode("") : NPStringFog.decode("");
        // Either branch returns the chosen string unchanged.
        return valueOf2.length() != 0 ? "".concat(valueOf2) : new String("");
    }

    @Override
    public final void setListener(VideoListener Listener) {
        this.listener = Listener;
    }

    @Override
    public final void setSource(String str) {
        // A null source is ignored, and the previous one is kept.
        if (str != null) {
            this.sourceUrl = str;
            this.sourceUrls = new String[]{str};
            prepareSource();
        }
    }

    @Override
    public final void release() {
        // Teardown happens only when a core player exists; otherwise the state flags stay as they
        // are, but the controller is still hidden and its hashes reported.
        if (this.player != null && this.player.getPlayer() != null) {
            this.player.getPlayer().stop();
            if (this.player != null) {
                setSurfaceOnPlayer(null, true);
                if (this.player != null) {
                    this.player.setListener(null);
                    this.player.release();
                    this.player = null;
                }
                // Resetting these lets a later prepareSource build a fresh player and run
                // markReady again.
                this.playerState = 1;
                this.playerError = false;
                this.prepared = false;
                this.playWhenReady = false;
            }
        }
        this.controller.setHidden();
        audioFocus.onPlaybackStopped();
        this.controller.reportHashes();
    }

    @Override
    public final void play() {
        // Before readiness, play only records the request, and markReady replays it.
        if (isPlayerReady()) {
            if (this.playerConfig.tracksWhilePlayingOnly) {
                mutePlayer();
            }
            this.player.getPlayer().setPlayWhenReady(true);
            this.controller.setVisible();
            audioFocus.onPlaybackStarted();
            frameTracker.start();
            WebViewHelper.mainHandler.post(() -> {
                if (this.listener != null) {
                    this.listener.onPlay();
                }
            });
            return;
        }
        this.playWhenReady = true;
    }

    @Override
    public final void pause() {
        // Pausing before readiness does nothing and does not clear a pending playWhenReady.
        if (isPlayerReady()) {
            if (this.playerConfig.tracksWhilePlayingOnly) {
                unmutePlayer();
            }
            this.player.getPlayer().setPlayWhenReady(false);
            this.controller.setHidden();
            audioFocus.onPlaybackStopped();
            WebViewHelper.mainHandler.post(() -> {
                if (this.listener != null) {
                    this.listener.onPause();
                }

            });
        }
    }

    @Override
    public final int getCurrentPosition() {
        // Returns 0 when not ready; the millisecond getters below return -1 only when there is no
        // player at all.
        if (isPlayerReady()) {
            return (int) this.player.getPlayer().getCurrentPosition();
        }
        return 0;
    }

    @Override
    public final int getDuration() {
        if (isPlayerReady()) {
            return (int) this.player.getPlayer().getDuration();
        }
        return 0;
    }

    @Override
    public final void seekTo(int i) {
        if (isPlayerReady()) {
            this.player.getPlayer().seekTo(i);
        }
    }

    /**
     * The two values go to the renderer's adjustAngles; without a renderer the call does nothing.
     */
    @Override
    public final void setVolume(float f, float f2) {
        if (this.renderer != null) {
            this.renderer.adjustAngles(f, f2);
        }
    }

    @Override
    public final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        // Letterboxing applies only when an aspect ratio is known and no renderer is drawing. For
        // a 1000 by 1000 measure and a 1.778 ratio, the height shrinks to 562; for a 0.5 ratio,
        // the width shrinks to 500.
        if (!(this.aspectRatio == 0.0f || this.renderer != null)) {
            float ratio = ((float) measuredWidth) / ((float) measuredHeight);
            if (this.aspectRatio > ratio) {
                measuredHeight = (int) (((float) measuredWidth) / this.aspectRatio);
            }
            if (this.aspectRatio < ratio) {
                measuredWidth = (int) (((float) measuredHeight) * this.aspectRatio);
            }
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
        if (this.renderer != null) {
            this.renderer.setSize(measuredWidth, measuredHeight);
        }
        // On API 16, after a size change and with autoRefresh on, a paused video with a known
        // duration is played silently. It plays until its duration value changes or 250 ms pass on
        // the app clock, then it is paused and the default volume restored. The loop spins on the
        // measuring thread for up to that time.
        if (Build.VERSION.SDK_INT == 16) {
            // Only when the measured size changed since the last pass
            if ((this.lastMeasuredWidth > 0 && this.lastMeasuredWidth != measuredWidth)
                    || (this.lastMeasuredHeight > 0 && this.lastMeasuredHeight != measuredHeight)) {
                if (this.autoRefresh && hasPlayer()) {
                    MediaPlayerCore Player = this.player.getPlayer();
                    if (Player.getDuration() > 0 && !Player.isPlaying()) {
                        applyVolume(0.0f, true);
                        Player.setPlayWhenReady(true);
                        long duration = Player.getDuration();
                        long a = AppUtils.getClock().currentTimeMillis();
                        while (hasPlayer() && Player.getDuration() == duration
                                && AppUtils.getClock().currentTimeMillis() - a <= 250) {
                        }
                        Player.setPlayWhenReady(false);
                        applyDefaultVolume();
                    }
                }
            }
            // Stored on every API 16 pass, so the next pass compares against this one.
            this.lastMeasuredWidth = measuredWidth;
            this.lastMeasuredHeight = measuredHeight;
        }
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i2) {
        // With a renderer, the view's texture feeds the renderer, and the player draws into the
        // renderer's own texture. If that texture is null, the renderer is stopped and the view's
        // texture is used directly.
        if (this.useRenderer) {
            this.renderer = new PanoramaRenderer(getContext());
            this.renderer.setSurface(surfaceTexture, i, i2);
            this.renderer.start();
            SurfaceTexture awaitSurfaceTexture = this.renderer.awaitSurfaceTexture();
            if (awaitSurfaceTexture != null) {
                surfaceTexture = awaitSurfaceTexture;
            } else {
                this.renderer.requestStop();
                this.renderer = null;
            }
        }
        this.surface = new Surface(surfaceTexture);
        // A first surface starts preparation; a replacement surface is handed to the existing
        // player.
        if (this.player == null) {
            prepareSource();
        } else {
            setSurfaceOnPlayer(this.surface, true);
            // Without tracksWhilePlayingOnly, the track is enabled as soon as a surface is
            // attached, not only during play.
            if (!this.playerConfig.tracksWhilePlayingOnly) {
                mutePlayer();
            }
        }
        // Until the video reports its size, the texture's size sets the aspect ratio, so a 1080 by
        // 1920 texture gives 0.5625.
        if (this.videoWidth == 0 || this.videoHeight == 0) {
            setVideoSize(i, i2);
        } else {
            applyVideoSize();
        }
        WebViewHelper.mainHandler.post(() -> {
            if (this.listener != null) {
                this.listener.onSurfaceReady();
            }
        });
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Playback is paused while the surface still exists. Returning true below tells
        // TextureView to release the SurfaceTexture itself.
        pause();
        if (this.renderer != null) {
            this.renderer.requestStop();
            this.renderer = null;
        }
        if (this.player != null) {
            unmutePlayer();
            // The Surface wrapper is released and the player detached from it, but the player
            // itself is kept for a later onSurfaceTextureAvailable.
            if (this.surface != null) {
                this.surface.release();
            }
            this.surface = null;
            setSurfaceOnPlayer(null, true);
        }
        WebViewHelper.mainHandler.post(() -> {
            if (this.listener != null) {
                this.listener.onSurfaceDestroyed();
            }
        });

        return true;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i2) {
        if (this.renderer != null) {
            this.renderer.setSize(i, i2);
        }
        WebViewHelper.mainHandler.post(() -> {
            if (this.listener != null) {
                this.listener.onSizeChanged(i, i2);
            }
        });
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        // Each new frame updates the controller's hash and is passed to the frame tracker with the
        // current listener.
        this.controller.updateHash(this);
        frameTracker.onFrame(surfaceTexture, this.listener);
    }

    @Override
    public final void onWindowVisibilityChanged(int i) {
        LogUtil.verbose(new StringBuilder(57)
                .append(NPStringFog.decode(""))
                .append(i)
                .toString());
        WebViewHelper.mainHandler.post(() -> {
            if (this.listener != null) {
                this.listener.onWindowVisibilityChanged(i);
            }
        });
        super.onWindowVisibilityChanged(i);
    }

    @Override
    public final int getVideoWidth() {
        return this.videoWidth;
    }

    @Override
    public final int getVideoHeight() {
        return this.videoHeight;
    }

    @Override
    public final long getCurrentTimeMs() {
        // These getters return -1 when there is no player, whether or not it is ready, and
        // otherwise report the wrapper's values directly.
        if (this.player != null) {
            return this.player.getBufferedPositionMs();
        }
        return -1;
    }

    @Override
    public final long getDurationMs() {
        if (this.player != null) {
            return this.player.getBufferedDuration();
        }
        return -1;
    }

    @Override
    public final long getBufferedMs() {
        if (this.player != null) {
            return this.player.getContentLength();
        }
        return -1;
    }

    @Override
    public final int getBufferPercent() {
        if (this.player != null) {
            return this.player.getDroppedFrames();
        }
        return -1;
    }

    @Override
    public final void setSources(String str, String[] strArr) {
        // A null primary is ignored, and a null list falls back to setSource. A given list is
        // copied, so later changes by the caller do not affect playback.
        if (str != null) {
            if (strArr == null) {
                setSource(str);
                return;
            }
            this.sourceUrl = str;
            this.sourceUrls = Arrays.copyOf(strArr, strArr.length);
            prepareSource();
        }
    }

    @Override
    public final void setAudioVolume(int i) {
        if (this.player != null) {
            (this.player.getBandwidthTracker()).setAudioVolume(i);
        }
    }

    @Override
    public final void setPitch(int i) {
        if (this.player != null) {
            (this.player.getBandwidthTracker()).setPitch(i);
        }
    }

    @Override
    public final void setRepeatMode(int i) {
        if (this.player != null) {
            (this.player.getBandwidthTracker()).setRepeatMode(i);
        }
    }

    @Override
    public final void applyDefaultVolume() {
        // The volume comes from audioFocus and is applied with a false flag; markReady and the API
        // 16 step in onMeasure both use this.
        applyVolume(audioFocus.getVolume(), false);
    }

}
