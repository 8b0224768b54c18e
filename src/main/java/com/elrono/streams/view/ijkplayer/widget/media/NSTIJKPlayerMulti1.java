/*
 * A FrameLayout that shows one video stream: it picks a render view (surface, texture or none)
 * from SettingsStore, builds an IjkMediaPlayer or AndroidMediaPlayer, and acts as the
 * MediaController.MediaPlayerControl for it. Opening needs both a uri from startPlayback and a
 * renderSurface from the render callback, so whichever of the two arrives last triggers openVideo.
 * currentState tracks what the player is actually in and targetState what was asked for; start and
 * pause record the request even before preparation, and the prepared and surface-changed callbacks
 * honour it later. Player events feed updatePlayState, which drives overlay views in the host
 * Activity through OverlayHelper and retries failed playback on a delay up to maxRetries.
 * attachHost must run before playback starts, because activity, handler and viewHelper are used
 * while the player is created and while states are shown.
 */
package com.elrono.streams.view.ijkplayer.widget.media;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.TextView;

import com.elrono.streams.model.database.LiveStreamDBHandler;
import com.shadeed.sparkgold.R;

import app.streams.core.helper.misc.Tools;
import app.streams.core.view.ijkplayer.services.BackgroundPlayerHolder;
import app.streams.core.view.ijkplayer.settings.SettingsStore;
import app.streams.core.view.ijkplayer.widget.media.ConfigStore;
import app.streams.core.view.ijkplayer.widget.media.FileMediaDataSource;
import app.streams.core.view.ijkplayer.widget.media.PlayerMediaController;
import app.streams.core.view.ijkplayer.widget.media.SurfaceRenderView;
import app.streams.core.view.ijkplayer.widget.media.TextureRenderView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import obfuse.NPStringFog;

import tv.danmaku.ijk.media.player.AndroidMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.TextureMediaPlayer;

public class NSTIJKPlayerMulti1 extends FrameLayout implements MediaController.MediaPlayerControl {
    public Uri uri;
    /**
     * Pending seek position in milliseconds. seekTo stores it when the player is not ready yet,
     * and onSurfaceChanged applies it before starting; startPlaybackWithHeaders resets it to 0.
     */
    public int seekWhenReady;
    public Activity activity;
    public Context uiContext;
    public Context appContext;
    public PlayerMediaController mediaController;
    public ConfigStore renderView;
    public NSTIJKPlayerMulti1 parentPlayer;
    public ConfigStore.RenderSurface renderSurface = null;
    public IMediaPlayer mediaPlayer = null;
    /**
     * Set from the autoPlay argument of startPlayback; when true, updatePlayState moves focus to
     * the play or pause button it reveals.
     */
    public boolean focusOnState;
    public LiveStreamDBHandler dbHandler;
    /**
     * Last percentage reported by bufferingListener; openVideo resets it to 0 for each new player.
     */
    public int bufferPercentage;
    public String logTag = NPStringFog.decode("");
    public IMediaPlayer.OnCompletionListener completionCallback;
    public IMediaPlayer.OnPreparedListener preparedCallback;
    public IMediaPlayer.OnErrorListener errorCallback;
    public boolean seekBackAllowed = true;
    /**
     * Both fields hold the STATE_* values. currentState is what the player has reached,
     * targetState is what callers requested, and the two differ while preparation is still
     * running.
     */
    public int currentState = STATE_IDLE;
    public int targetState = STATE_IDLE;
    public OverlayHelper viewHelper;
    public Handler handler;
    public Map<String,String> headers;
    public AudioManager audioManager;
    public SettingsStore settings;
    public SharedPreferences prefs;
    public int videoWidth;
    public IMediaPlayer.OnInfoListener infoCallback;
    public boolean retrying = false;
    /**
     * Last code passed to updatePlayState. The codes -1, 1, 2, 3, 4 and 6 each pick a different
     * overlay update there.
     */
    public int playState = 0;
    public boolean seekForwardAllowed = true;
    public boolean pauseAllowed = true;
    public int videoHeight;
    public int videoSarNum;
    public int renderWidth;
    public int renderHeight;
    public int videoSarDen;
    public int videoRotation;
    /**
     * retryCount counts delayed reopen attempts after errors. It is compared with maxRetries in
     * updatePlayState and reset to 0 once playback reaches state 2, 3 or 6.
     */
    public int maxRetries = 5;
    public int retryCount = 0;
    public SharedPreferences optionPrefs;
    /**
     * Player lifecycle values used by currentState and targetState; isInPlaybackState treats
     * ERROR, IDLE and PREPARING as not ready.
     */
    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_COMPLETED = 5;
    /**
     * Render kinds that initRenderTypes puts into renderTypes and setRender turns into a view.
     */
    private static final int RENDER_NONE = 0;
    private static final int RENDER_SURFACE_VIEW = 1;
    private static final int RENDER_TEXTURE_VIEW = 2;

    /**
     * Reads the size and sample aspect ratio from the player rather than from the callback
     * arguments. A zero width or height is ignored, so the render view keeps the last known size.
     */
    public IMediaPlayer.OnVideoSizeChangedListener videoSizeListener = new IMediaPlayer.OnVideoSizeChangedListener() {
        public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
            videoWidth = mp.getVideoWidth();
            videoHeight = mp.getVideoHeight();
            videoSarNum = mp.getVideoSarNum();
            videoSarDen = mp.getVideoSarDen();
            if (videoWidth != 0 && videoHeight != 0) {
                if (renderView != null) {
                    renderView.setVideoSize(videoWidth, videoHeight);
                    renderView.setVideoSampleAspectRatio(videoSarNum, videoSarDen);
                }
                requestLayout();
            }

        }
    };
    /**
     * currentState becomes PREPARED before the user callback runs, so the callback already sees
     * isInPlaybackState as true and can call start or seekTo.
     */
    public IMediaPlayer.OnPreparedListener preparedListener = new IMediaPlayer.OnPreparedListener() {
        public void onPrepared(IMediaPlayer mp) {
            currentState = STATE_PREPARED;
            if (preparedCallback != null) {
                preparedCallback.onPrepared(mediaPlayer);
            }

            if (mediaController != null) {
                mediaController.setEnabled(true);
            }

            // Only width and height are refreshed here; the sample aspect ratio comes from the
            // last size-change event, or stays 0 if none has arrived yet.
            videoWidth = mp.getVideoWidth();
            videoHeight = mp.getVideoHeight();
            if (videoWidth != 0 && videoHeight != 0) {
                if (renderView != null) {
                    renderView.setVideoSize(videoWidth, videoHeight);
                    renderView.setVideoSampleAspectRatio(videoSarNum, videoSarDen);
                    // Starts now only if the render view does not wait for a resize, or if the
                    // surface already matches the video. For example, with 1920x1080 video on a
                    // 1280x720 surface and waiting enabled, start is left to onSurfaceChanged once
                    // it reports 1920x1080.
                    if (!renderView.shouldWaitForResize() || renderWidth == videoWidth && renderHeight == videoHeight) {
                        if (targetState == STATE_PLAYING) {
                            start();
                            if (mediaController != null) {
                                mediaController.show();
                            }
                        }
                    }
                }
            } else if (targetState == STATE_PLAYING) {
                start();
            }

        }
    };
    /**
     * Both states become COMPLETED, so a pending start request is not replayed.
     */
    public IMediaPlayer.OnCompletionListener completionListener = new IMediaPlayer.OnCompletionListener() {
        public void onCompletion(IMediaPlayer mp) {
            currentState = STATE_COMPLETED;
            targetState = STATE_COMPLETED;
            if (mediaController != null) {
                mediaController.hide();
            }

            // Passing STATE_ERROR sends completion down the same retry or give-up path that
            // updatePlayState uses for errors.
            updatePlayState(STATE_ERROR);

            if (completionCallback != null) {
                completionCallback.onCompletion(mediaPlayer);
            }

        }
    };
    /**
     * The outside infoCallback is called first. The event code then decides the overlay state, and
     * the return value is always true.
     */
    public IMediaPlayer.OnInfoListener infoListener = new IMediaPlayer.OnInfoListener() {
        public boolean onInfo(IMediaPlayer mp, int arg1, int arg2) {
            if (NSTIJKPlayerMulti1.this.infoCallback != null) {
                NSTIJKPlayerMulti1.this.infoCallback.onInfo(mp, arg1, arg2);
            }

            // Code 3 maps to play state 2, codes 10005 and 701 map to 1 (loading), and 702 maps to
            // 6. The other listed codes are only logged.
            switch (arg1) {
                case 3:
                    updatePlayState(2);
                    Log.d(logTag, NPStringFog.decode(""));
                    break;
                case 901:
                    Log.d(logTag, NPStringFog.decode(""));
                    break;
                case 902:
                    Log.d(logTag, NPStringFog.decode(""));
                    break;
                case 10001:
                    // The rotation is stored as well as applied, so a render view created later by
                    // setRenderView gets the same rotation.
                    videoRotation = arg2;
                    Log.d(logTag, NPStringFog.decode("") + arg2);
                    if (NSTIJKPlayerMulti1.this.renderView != null) {
                        NSTIJKPlayerMulti1.this.renderView.setVideoRotation(arg2);
                    }
                    break;
                case 10002:
                    Log.d(logTag, NPStringFog.decode(""));
                    break;
                case 10005:
                    updatePlayState(1);
                    Log.d(logTag, NPStringFog.decode(""));
                    break;
                default:
                    switch (arg1) {
                        case 700:
                            Log.d(logTag, NPStringFog.decode(""));
                            break;
                        case 701:
                            updatePlayState(1);
                            Log.d(logTag, NPStringFog.decode(""));
                            break;
                        case 702:
                            updatePlayState(6);
                            Log.d(logTag, NPStringFog.decode(""));
                            break;
                        case 703:
                            Log.d(logTag, NPStringFog.decode("") + arg2);
                            break;
                        default:
                            switch (arg1) {
                                case 800:
                                    Log.d(logTag, NPStringFog.decode(""));
                                    break;
                                case 801:
                                    Log.d(logTag, NPStringFog.decode(""));
                                    break;
                                case 802:
                                    Log.d(logTag, NPStringFog.decode(""));
                            }
                    }
            }

            return true;
        }
    };
    /**
     * Both states become ERROR, and updatePlayState then either schedules a reopen or shows the
     * final error. The method returns true whatever errorCallback returns.
     */
    public IMediaPlayer.OnErrorListener errorListener = new IMediaPlayer.OnErrorListener() {
        public boolean onError(IMediaPlayer mp, int framework_err, int impl_err) {
            Log.d(logTag, NPStringFog.decode("") + framework_err + NPStringFog.decode("") + impl_err);
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
            if (mediaController != null) {
                mediaController.hide();
            }

            updatePlayState(STATE_ERROR);
            if (errorCallback != null) {
                if (errorCallback.onError(mediaPlayer, framework_err, impl_err)) {
                    ;
                }
            }

            return true;
        }
    };
    public IMediaPlayer.OnBufferingUpdateListener bufferingListener = new IMediaPlayer.OnBufferingUpdateListener() {
        public void onBufferingUpdate(IMediaPlayer mp, int percent) {
            bufferPercentage = percent;
        }
    };
    /**
     * Each handler ignores events whose holder belongs to a render view other than the current
     * one, such as a view already replaced by setRenderView.
     */
    public ConfigStore.RenderCallback renderCallback = new ConfigStore.RenderCallback() {
        @Override
        public void onSurfaceChanged(ConfigStore.RenderSurface holder, int format, int w, int h) {
            if (holder.getRenderView() != renderView) {
                Log.e(logTag, NPStringFog.decode(""));
            } else {
                // The surface size is kept so that preparedListener can compare it with the video
                // size.
                renderWidth = w;
                renderHeight = h;
                boolean isValidState = targetState == STATE_PLAYING;
                boolean hasValidSize = !renderView.shouldWaitForResize() || videoWidth == w && videoHeight == h;
                // If the player is still preparing, start only records the PLAYING target, and
                // preparedListener starts it later.
                if (mediaPlayer != null && isValidState && hasValidSize) {
                    if (seekWhenReady != 0) {
                        seekTo(seekWhenReady);
                    }

                    start();
                }

            }
        }

        @Override
        public void onSurfaceCreated(ConfigStore.RenderSurface holder, int format, int width) {
            if (holder.getRenderView() != renderView) {
                Log.e(logTag, NPStringFog.decode(""));
            } else {
                // A new surface is bound to the existing player if there is one; otherwise this is
                // the point where openVideo can find both a uri and a surface.
                renderSurface = holder;
                if (mediaPlayer != null) {
                    bindSurface(mediaPlayer, holder);
                    return;
                }

                openVideo();
            }
        }

        @Override
        public void onSurfaceDestroyed(ConfigStore.RenderSurface holder) {
            if (holder.getRenderView() != renderView) {
                Log.e(logTag, NPStringFog.decode(""));
            } else {
                // The player is kept alive but detached from the gone surface; a later
                // onSurfaceCreated binds it again.
                renderSurface = null;
                clearDisplay();
            }
        }
    };
    /**
     * Enabled render kinds, filled in the order surface, texture, none. renderTypeIndex picks one
     * of them, so with index 0 the first enabled kind is used.
     */
    public List<Integer> renderTypes = new ArrayList<>();
    public int renderTypeIndex = 0;
    public int renderType = 0;
    /**
     * Holds the background-play setting. When it is true, initBackgroundPlayer takes mediaPlayer
     * from BackgroundPlayerHolder.
     */
    public boolean mediaCodecEnabled = false;

    /**
     * Only Context-based setup happens here; the Activity, Handler and overlays come later from
     * attachHost.
     */
    public NSTIJKPlayerMulti1(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        initController(ctx);
    }

    /**
     * A null holder clears the player's display instead of binding, and a null player does
     * nothing.
     */
    public final void bindSurface(IMediaPlayer mp, ConfigStore.RenderSurface holder) {
        if (mp == null) {
            return;
        }

        if (holder == null) {
            mp.setDisplay(null);
        } else {
            holder.bindToMediaPlayer(mp);
        }

    }

    /**
     * Type 1 gives an AndroidMediaPlayer. Any other type shows the loading view and builds an
     * IjkMediaPlayer, but only when a uri is set; with no uri the player stays null. The first
     * setOption argument selects the option category.
     */
    public IMediaPlayer createMediaPlayer(int decodingType) {
        IMediaPlayer player;
        if (decodingType == 1) {
            player = new AndroidMediaPlayer();
        } else {
            viewHelper.find(R.id.app_video_loading_1).show2();
            player = null;
            if (uri != null) {
                IjkMediaPlayer ijkPlayer = new IjkMediaPlayer();
                player = ijkPlayer;
                String decoderOption = NPStringFog.decode("");
                // Hardware decoding shows the hardware label and turns the decoder option on, then
                // sets the auto-rotate and resolution-change options from their own settings.
                // Software decoding shows the other label and turns it off.
                if (settings.usingMediaCodec()) {
                    viewHelper.find(R.id.exo_decoder_sw).hide();
                    viewHelper.find(R.id.exo_decoder_hw).show2();
                    ijkPlayer.setOption(4, decoderOption, 1L);
                    String autoRotateOption = NPStringFog.decode("");
                    if (settings.usingMediaCodecAutoRotate()) {
                        ijkPlayer.setOption(4, autoRotateOption, 1L);
                    } else {
                        ijkPlayer.setOption(4, autoRotateOption, 0L);
                    }
                    decoderOption = NPStringFog.decode("");
                    if (settings.mediaCodecHandlesResolutionChange()) {
                        ijkPlayer.setOption(4, decoderOption, 1L);
                    } else {
                        ijkPlayer.setOption(4, decoderOption, 0L);
                    }
                } else {
                    viewHelper.find(R.id.exo_decoder_sw).show2();
                    viewHelper.find(R.id.exo_decoder_hw).hide();
                    ijkPlayer.setOption(4, decoderOption, 0L);
                }
                ijkPlayer.setOption(4, NPStringFog.decode(""), 1L);
                String audioOption = NPStringFog.decode("");
                if (settings.usingOpenSLES()) {
                    ijkPlayer.setOption(4, audioOption, 1L);
                } else {
                    ijkPlayer.setOption(4, audioOption, 0L);
                }
                String pixelFormatOption = NPStringFog.decode("");
                // An empty pixel-format setting sets this option to a fixed number; otherwise a
                // string value is given instead.
                if (TextUtils.isEmpty(settings.getPixelFormat())) {
                    ijkPlayer.setOption(4, pixelFormatOption, 842225234L);
                } else {
                    ijkPlayer.setOption(4, pixelFormatOption, NPStringFog.decode(""));
                }
                ijkPlayer.setOption(4, NPStringFog.decode(""), 1L);
                ijkPlayer.setOption(4, NPStringFog.decode(""), 1L);
                // The same key names the preference file, the stored entry and the format option
                String formatOption = NPStringFog.decode("");
                // Read from the Activity, so attachHost must have run before a player is created.
                optionPrefs = activity.getSharedPreferences(formatOption, 0);
                String defaultValue = NPStringFog.decode("");
                String storedValue = optionPrefs.getString(formatOption, defaultValue);
                // Any stored value other than the compared string is used as the option value;
                // otherwise the default read above is used.
                if (!storedValue.equals(NPStringFog.decode(""))) {
                    ijkPlayer.setOption(1, formatOption, storedValue);
                } else {
                    ijkPlayer.setOption(1, formatOption, defaultValue);
                }
                ijkPlayer.setOption(4, NPStringFog.decode(""), 1L);
                ijkPlayer.setOption(2, NPStringFog.decode(""), 48L);
            }
        }

        // With detached surface textures enabled, the player is wrapped in a TextureMediaPlayer,
        // and that wrapper is what the rest of this class uses.
        return settings.isDetachedSurfaceTextureEnabled() ? new TextureMediaPlayer(player) : player;
    }

    /**
     * True for PREPARED, PLAYING, PAUSED and COMPLETED while a player exists; position, duration,
     * start, pause and seek are guarded by this check.
     */
    public final boolean isInPlaybackState() {
        return mediaPlayer != null && currentState != STATE_ERROR && currentState != STATE_IDLE && currentState != STATE_PREPARING;
    }

    /**
     * Needs both a player and a controller, so it runs from openVideo and from setMediaController,
     * whichever comes second. The parent view is the anchor when there is one.
     */
    public final void attachMediaController() {
        if (mediaPlayer != null && mediaController != null) {
            mediaController.setMediaPlayer(this);
            View anchorView = getParent() instanceof View ? (View) getParent() : this;
            mediaController.setAnchorView(anchorView);
            mediaController.setEnabled(isInPlaybackState());
        }

    }

    public void unbindBackgroundPlayer() {
        BackgroundPlayerHolder.setMediaPlayer(null);
    }

    public void bindBackgroundPlayer() {
        BackgroundPlayerHolder.setMediaPlayer(mediaPlayer);
    }

    /**
     * When background play is on, a player already held by BackgroundPlayerHolder becomes this
     * view's mediaPlayer before any render view exists.
     */
    public final void initBackgroundPlayer() {
        mediaCodecEnabled = settings.isBackgroundPlayEnabled();
        if (mediaCodecEnabled) {
            BackgroundPlayerHolder.init(getContext());
            mediaPlayer = BackgroundPlayerHolder.getMediaPlayer();
        }

    }

    /**
     * Example: surface off, texture on, none on gives [2, 0], and index 0 selects the texture
     * view. With nothing enabled, the list falls back to the surface view alone.
     */
    public final void initRenderTypes() {
        renderTypes.clear();
        if (settings.isSurfaceRenderEnabled()) {
            renderTypes.add(RENDER_SURFACE_VIEW);
        }

        if (settings.isTextureRenderEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            renderTypes.add(RENDER_TEXTURE_VIEW);
        }

        if (settings.isNoRenderEnabled()) {
            renderTypes.add(RENDER_NONE);
        }

        if (renderTypes.isEmpty()) {
            renderTypes.add(RENDER_SURFACE_VIEW);
        }

        renderType = renderTypes.get(renderTypeIndex);
        setRender(renderType);
    }

    /**
     * Settings must exist before the two init calls that read them. The background player is
     * fetched before the render view is built so that setRender can bind a texture view to it at
     * once.
     */
    public final void initController(Context ctx) {
        appContext = ctx.getApplicationContext();
        settings = new SettingsStore(appContext);
        initBackgroundPlayer();
        initRenderTypes();
        videoWidth = 0;
        videoHeight = 0;
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
        currentState = STATE_IDLE;
        targetState = STATE_IDLE;
    }

    public boolean isMediaCodecEnabled() {
        return mediaCodecEnabled;
    }

    /**
     * Does nothing until both uri and renderSurface are present. The old player is released with
     * targetState kept, so a start request made before opening still applies once preparation
     * finishes.
     */
    @TargetApi(23)
    public void openVideo() {
        String audioService = NPStringFog.decode("");
        if (uri != null && renderSurface != null) {
            releaseMediaPlayer(false);
            // A failure to request audio focus is ignored, and opening goes on.
            try {
                ((AudioManager) appContext.getSystemService(audioService)).requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            } catch (Exception e) {
            }

            viewHelper.find(R.id.app_video_status).hide();

            // Every exception below is routed to errorListener with MEDIA_ERROR_UNKNOWN, which
            // moves the view to ERROR and starts the retry logic. mediaPlayer may still be null
            // there if creation itself threw.
            try {
                mediaPlayer = createMediaPlayer(settings.getPlayerType());
                mediaPlayer.setOnPreparedListener(preparedListener);
                mediaPlayer.setOnVideoSizeChangedListener(videoSizeListener);
                mediaPlayer.setOnCompletionListener(completionListener);
                mediaPlayer.setOnErrorListener(errorListener);
                mediaPlayer.setOnInfoListener(infoListener);
                mediaPlayer.setOnBufferingUpdateListener(bufferingListener);
                bufferPercentage = 0;
                String scheme = uri.getScheme();

                // On API 23 and later, with the media-data-source setting on and a scheme that is
                // empty or matches the compared string, the uri text is read as a local file path.
                // Otherwise the uri is passed with headers, or as a plain string on very old APIs.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && settings.usingMediaDataSource() && (TextUtils.isEmpty(scheme) || scheme.equalsIgnoreCase(NPStringFog.decode("")))) {
                    FileMediaDataSource mediaDataSource = new FileMediaDataSource(new File(uri.toString()));
                    mediaPlayer.setDataSource(mediaDataSource);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    mediaPlayer.setDataSource(appContext, uri, headers);
                } else {
                    mediaPlayer.setDataSource(uri.toString());
                }

                // The surface is bound before prepareAsync, and the result arrives later through
                // preparedListener or errorListener.
                bindSurface(mediaPlayer, renderSurface);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setScreenOnWhilePlaying(true);
                mediaPlayer.prepareAsync();
                audioManager = (AudioManager) activity.getSystemService(audioService);
                currentState = STATE_PREPARING;
                attachMediaController();
            } catch (IOException e) {
                Log.w(logTag, "" + uri, e);
                currentState = STATE_ERROR;
                targetState = STATE_ERROR;
                errorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            } catch (IllegalArgumentException e) {
                Log.w(logTag, "" + uri, e);
                currentState = STATE_ERROR;
                targetState = STATE_ERROR;
                errorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            } catch (NullPointerException e) {
                Log.w(logTag, "" + uri, e);
                currentState = STATE_ERROR;
                targetState = STATE_ERROR;
                errorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            } catch (Exception e) {
                Log.w(logTag, "" + uri, e);
                currentState = STATE_ERROR;
                targetState = STATE_ERROR;
                errorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }

        }
    }

    /**
     * Resets and releases the player and drops audio focus. The flag decides whether targetState
     * is also cleared; openVideo passes false to keep a pending start.
     */
    public void releaseMediaPlayer(boolean clearTargetState) {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = STATE_IDLE;
            if (clearTargetState) {
                targetState = STATE_IDLE;
            }

            ((AudioManager) appContext.getSystemService(NPStringFog.decode(""))).abandonAudioFocus(null);
        }

    }

    public void clearDisplay() {
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(null);
        }

    }

    /**
     * Removes every pending runnable on the handler, including a scheduled retry.
     */
    public void clearHandlerCallbacks() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

    }

    /**
     * Must be called before playback, since createMediaPlayer, updatePlayState and the overlays
     * use the Activity, Handler and helper set here.
     */
    public void attachHost(Activity hostActivity, NSTIJKPlayerMulti1 parent) {
        activity = hostActivity;
        parentPlayer = parent;
        handler = new Handler();
        viewHelper = new OverlayHelper(hostActivity);
    }

    /**
     * stopPlayer clears targetState to IDLE, so the new stream is prepared but only starts once
     * start is called. If no surface exists yet, opening waits for onSurfaceCreated.
     */
    public final void startPlaybackWithHeaders(Uri uri, Map<String, String> headers,
                                               boolean autoPlay, String channelName) {
        this.uri = uri;
        this.headers = headers;
        seekWhenReady = 0;
        focusOnState = autoPlay;
        stopPlayer();
        openVideo();
        requestLayout();
        invalidate();
    }

    public void startPlayback(Uri uri, boolean autoPlay, String channelName) {
        startPlaybackWithHeaders(uri, null, autoPlay, channelName);
    }

    /**
     * Hides the video view and shows the status view with the given text.
     */
    public final void showErrorMessage(String msg) {
        viewHelper.find(R.id.video_view_1).hide();
        viewHelper.find(R.id.app_video_status).show2();
        viewHelper.find(R.id.app_video_status_text).setText2(msg);
    }

    /**
     * State -1 either schedules a reopen or gives up; 1 shows loading; 2, 3 and 6 reset retryCount
     * and show the pause button; 4 shows the play button. Other codes change nothing but
     * playState.
     */
    public final void updatePlayState(int state) {
        playState = state;
        if (state == STATE_ERROR) {
            // With maxRetries 5: errors while retryCount is 0 to 4 each post a reopen that raises
            // the count, and the error after the fifth failed retry gives up. Clearing uri makes
            // any later openVideo a no-op.
            if (retryCount >= maxRetries) {
                hideLoadingAndStatus();
                uri = null;
                showErrorMessage(activity.getResources().getString(R.string.small_problem));
                stopPlayer();
                retrying = false;
            } else {
                retrying = true;
                // Reopen the stream after a short delay until the retry limit is reached
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        retryCount++;
                        hideLoadingAndStatus();
                        Tools.showMessage(activity, activity.getResources().getString(R.string.play_back_error) +
                                NPStringFog.decode("") + retryCount + NPStringFog.decode("") + maxRetries + NPStringFog.decode(""));
                        openVideo();
                        // openVideo prepares asynchronously, so this start only sets the PLAYING
                        // target, and preparedListener starts playback once preparation is done.
                        start();
                    }
                }, 3000L);
            }

        } else if (state == 1) {
            viewHelper.find(R.id.app_video_loading_1).show2();
        } else {
            if (state == STATE_PLAYING) {
                retryCount = 0;
                viewHelper.find(R.id.exo_play).hide();
                viewHelper.find(R.id.exo_pause).show2();
                if (focusOnState) {
                    viewHelper.find(R.id.exo_pause).focus();
                }
            } else if (state == STATE_PREPARED) {
                retryCount = 0;
                viewHelper.find(R.id.app_video_status).hide();
                viewHelper.find(R.id.video_view_1).show2();
                viewHelper.find(R.id.exo_play).hide();
                viewHelper.find(R.id.exo_pause).show2();
                viewHelper.find(R.id.app_video_loading_1).hide();
                // The player is muted when the host's video box is not focusable.
                if (!activity.findViewById(R.id.app_video_box_1).isFocusable()) {
                    mute();
                }

                return;
            } else if (state == STATE_PAUSED) {
                viewHelper.find(R.id.exo_play).show2();
                viewHelper.find(R.id.exo_pause).hide();
                if (focusOnState) {
                    viewHelper.find(R.id.exo_play).focus();
                }

                return;
            } else if (state == 6) {
                retryCount = 0;
                viewHelper.find(R.id.app_video_status).hide();
                viewHelper.find(R.id.video_view_1).show2();
                viewHelper.find(R.id.exo_play).hide();
                viewHelper.find(R.id.exo_pause).show2();
            } else {
                return;
            }

            // Shared tail for states 3 and 6; state 2 hides the loading view itself and returns
            // early.
            viewHelper.find(R.id.app_video_loading_1).hide();
        }
    }

    /**
     * Also removes all pending handler callbacks, which cancels a scheduled retry.
     */
    public void hideControls() {
        viewHelper.find(R.id.app_video_top_box).hide();
        viewHelper.find(R.id.controls).hide();
        viewHelper.find(R.id.ll_seekbar_time).hide();
        handler.removeCallbacksAndMessages(null);
    }

    public final void hideLoadingAndStatus() {
        viewHelper.find(R.id.app_video_loading_1).hide();
        viewHelper.find(R.id.app_video_status).hide();
        hideControls();
    }

    /**
     * Unlike releaseMediaPlayer, this calls stop instead of reset and always clears targetState.
     * It then switches the surface holder's format to transparent and back to opaque.
     */
    public void stopPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = STATE_IDLE;
            targetState = STATE_IDLE;
            ((AudioManager) appContext.getSystemService(NPStringFog.decode(""))).abandonAudioFocus(null);
            if (renderSurface != null && renderSurface.getSurfaceHolder() != null) {
                renderSurface.getSurfaceHolder().setFormat(PixelFormat.TRANSPARENT);
                renderSurface.getSurfaceHolder().setFormat(PixelFormat.OPAQUE);
            }

        }
    }

    public boolean canPause() {
        return pauseAllowed;
    }

    public boolean canSeekBackward() {
        return seekBackAllowed;
    }

    public boolean canSeekForward() {
        return seekForwardAllowed;
    }

    /**
     * Always reports session 0 rather than asking the player.
     */
    public int getAudioSessionId() {
        return 0;
    }

    /**
     * Reports 0 when there is no player, otherwise the last buffering update.
     */
    public int getBufferPercentage() {
        return mediaPlayer != null ? bufferPercentage : 0;
    }

    public int getCurrentPosition() {
        return isInPlaybackState() ? (int) (mediaPlayer).getCurrentPosition() : 0;
    }

    /**
     * Returns -1 while the player is not ready, as MediaController expects for an unknown
     * duration.
     */
    public int getDuration() {
        return isInPlaybackState() ? (int) mediaPlayer.getDuration() : -1;
    }

    public boolean isPlaying() {
        return isInPlaybackState() && mediaPlayer != null && mediaPlayer.isPlaying();
    }

    /**
     * Seven listed key codes always go to the default handling. The other keys are handled here
     * only when playback is ready and a controller is set: two codes toggle play and pause, one
     * only starts, two only pause, and the rest fall through to super.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isKeyCodeSupported = keyCode != 4 && keyCode != 24 && keyCode != 25 && keyCode != 164 && keyCode != 82 && keyCode != 5 && keyCode != 6;
        if (isInPlaybackState() && isKeyCodeSupported && mediaController != null) {
            if (keyCode != 79 && keyCode != 85) {
                if (keyCode == 126) {
                    if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                        start();
                        mediaController.hide();
                    }

                    return true;
                } else if (keyCode != 86 && keyCode != 127) {
                    return super.onKeyDown(keyCode, event);
                } else {
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        pause();
                        mediaController.show();
                    }

                    return true;
                }
            } else {
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    pause();
                    mediaController.show();
                } else {
                    start();
                    mediaController.hide();
                }

                return true;
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * The PAUSED target is recorded even if nothing is playing, so a later preparation does not
     * start playback by itself.
     */
    public void pause() {
        if (isInPlaybackState() && mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            currentState = STATE_PAUSED;
        }

        targetState = STATE_PAUSED;
    }

    public void mute() {
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(0.0F, 0.0F);
        }

    }

    public void unmute() {
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(1.0F, 1.0F);
        }

    }

    /**
     * If the player is ready, the seek runs now and the pending value is cleared to 0. Otherwise
     * the position is kept; for example, 30000 is stored and applied in onSurfaceChanged.
     */
    public void seekTo(int msec) {
        if (isInPlaybackState()) {
            mediaPlayer.seekTo(msec);
            msec = 0;
        }

        seekWhenReady = msec;
    }

    public void setContext(Context context) {
        uiContext = context;
    }

    public void setLiveStreamDBHandler(LiveStreamDBHandler dbHandler) {
        this.dbHandler = dbHandler;
    }

    /**
     * The previous controller is hidden before it is replaced, and the new one is attached only if
     * a player already exists.
     */
    public void setMediaController(PlayerMediaController controller) {
        if (mediaController != null) {
            mediaController.hide();
        }

        mediaController = controller;
        attachMediaController();
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener mListener) {
        completionCallback = mListener;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener mListener) {
        errorCallback = mListener;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        infoCallback = listener;
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
        preparedCallback = l;
    }

    /**
     * An unknown render value is logged and returns with the current view left in place.
     * RENDER_NONE passes null, which removes the current view and adds none.
     */
    public void setRender(int render) {
        ConfigStore renderViewNew = null;
        switch (render) {
            case RENDER_NONE:
                break;
            case RENDER_SURFACE_VIEW:
                renderViewNew = new SurfaceRenderView(getContext());
                break;
            case RENDER_TEXTURE_VIEW:
                TextureRenderView textureRenderView = new TextureRenderView(getContext());
                renderViewNew = textureRenderView;
                // A texture view can be created while a player already exists, for example the
                // background player, so it is bound and sized at once.
                if (mediaPlayer != null) {
                    textureRenderView.getSurfaceHolder().bindToMediaPlayer(mediaPlayer);
                    textureRenderView.setVideoSize(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
                    textureRenderView.setVideoSampleAspectRatio(mediaPlayer.getVideoSarNum(), mediaPlayer.getVideoSarDen());
                }
                break;
            default:
                Log.e(logTag, String.format(Locale.getDefault(), NPStringFog.decode(""), render));
                return;
        }
        setRenderView(renderViewNew);
    }

    /**
     * The old view is detached from the player and its callback removed before removeView, so its
     * surface-destroyed event no longer reaches this class.
     */
    public void setRenderView(ConfigStore rv) {
        if (renderView != null) {
            if (mediaPlayer != null) {
                mediaPlayer.setDisplay(null);
            }
            View renderViewNew = renderView.getView();
            renderView.removeRenderCallback(renderCallback);
            renderView = null;
            removeView(renderViewNew);
        }

        if (rv != null) {
            renderView = rv;
            prefs = appContext.getSharedPreferences(NPStringFog.decode(""), 0);
            // Size, aspect ratio and rotation already known are copied to the new view so it lays
            // out correctly before the next player event.
            if (videoWidth > 0 && videoHeight > 0) {
                rv.setVideoSize(videoWidth, videoHeight);
            }

            if (videoSarNum > 0 && videoSarDen > 0) {
                rv.setVideoSampleAspectRatio(videoSarNum, videoSarDen);
            }

            View renderViewNew = renderView.getView();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2, 17);
            renderViewNew.setLayoutParams(params);
            addView(renderViewNew);
            // The callback is registered after the view is added; the new view's surface creation
            // then calls bindSurface or openVideo.
            renderView.addRenderCallback(renderCallback);
            renderView.setVideoRotation(videoRotation);
        }
    }

    /**
     * The PLAYING target is recorded even when the player is not ready, and preparedListener and
     * onSurfaceChanged act on it later.
     */
    public void start() {
        if (isInPlaybackState()) {
            mediaPlayer.start();
            currentState = STATE_PLAYING;
        }

        targetState = STATE_PLAYING;
    }

    /**
     * Fluent helper: find stores the Activity's view with the given id, and the following calls
     * act on that view. A missing id leaves null, and the calls then do nothing.
     */
    public class OverlayHelper {
        public final Activity host;
        public View currentView;

        public OverlayHelper(Activity hostActivity) {
            host = hostActivity;
        }

        public OverlayHelper hide() {
            if (currentView != null) {
                currentView.setVisibility(View.GONE);
            }

            return this;
        }

        public OverlayHelper find(int id) {
            currentView = host.findViewById(id);
            return this;
        }

        public OverlayHelper focus() {
            if (currentView != null) {
                currentView.requestFocus();
            }

            return this;
        }

        /**
         * Only sets text when the current view is a TextView; any other view is left unchanged.
         */
        public OverlayHelper setText2(CharSequence data) {
            if (currentView != null && currentView instanceof TextView) {
                ((TextView) currentView).setText(data);
            }

            return this;
        }

        public OverlayHelper show2() {
            if (currentView != null) {
                currentView.setVisibility(View.VISIBLE);
            }

            return this;
        }
    }
}
