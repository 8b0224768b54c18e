/*
 * Wraps a playback engine built from one audio and one video renderer, builds a media source per
 * URI and follows the resulting loads through callbacks. The constructor creates the renderers,
 * track chooser and engine, registers this as listener and applies the owner's timeouts.
 * prepareSources stores the data that buildMediaSource reads, then hands the engine one source or
 * a concatenation. Data-source callbacks feed handleSource and the counters the getters read,
 * while errors, state and size changes go to the LoaderListener. After release the engine is null
 * and methods that check it do nothing.
 */
package app.ads.internal;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import obfuse.NPStringFog;

public final class VideoPlayer implements ByteTransferObserver, SourceEventListener, VideoEventListener, AudioEventListener, PlayerEventListener {

    /**
     * Incremented by each constructor and decremented in finalize, so it counts instances not yet
     * finalized.
     */
    public static int instanceCount;
    /**
     * Incremented by each prepareSources call that reaches the engine, and decremented once by the
     * release that clears the engine.
     */
    public static int activeSourceCount;

    public final BandwidthTracker bandwidthTracker;
    public final RequestConfig config;
    public final PlaybackRenderer audioRenderer;
    /**
     * HTTP transfers reported through handleSource. getContentLength removes each one as it adds
     * that transfer's header length, so every transfer is counted once.
     */
    public final ArrayList<HttpTransfer> pendingTransfers;
    public final Context context;
    public final String userAgent;
    /**
     * Held weakly so the player does not keep its owner alive; owner reports are skipped once the
     * reference is cleared.
     */
    public final WeakReference<RequestContext> ownerRef;
    public final int bufferSize;

    public final TrackChooser trackSelector;
    public PlaybackEngine player;

    /**
     * Buffered sources made by buildMediaSource's factory, held weakly for notifyBuffer. Cleared
     * entries stay in the set and are skipped.
     */
    public final Set<WeakReference<BufferedHttpSource>> weakListeners = new HashSet<>();

    public final PlaybackRenderer videoRenderer;
    /**
     * Sum of the bytes reported to onBytesTransferred and onBufferedBytes. It is kept in an int,
     * so it wraps past Integer.MAX_VALUE.
     */
    public int currentPosition;
    /**
     * Running total of the length headers of drained transfers; it persists across
     * getContentLength calls.
     */
    public long cachedLength;
    public int droppedFrames;
    public ByteBuffer pendingData;
    /**
     * Written from data-source callbacks through handleSource and read by the getters, hence
     * volatile.
     */
    public volatile CacheDataSource currentSource;
    public boolean hasRawData;
    public LoaderListener listener;

    public VideoPlayer(Context context, RequestConfig config, RequestContext owner) {
        this.context = context;
        this.config = config;
        this.ownerRef = new WeakReference<>(owner);
        this.bandwidthTracker = new BandwidthTracker();
        LooperHandler mainHandler = ads.webview.helper.WebViewHelper.mainHandler;
        this.videoRenderer = new VideoPlaybackRenderer(context, CodecSelector.DEFAULT, 0L, mainHandler, this, -1);
        this.audioRenderer = new AudioPlaybackRenderer(CodecSelector.DEFAULT, null, true, mainHandler, this);
        this.trackSelector = new DefaultTrackChooser(null);

        if (LogUtil.isLoggable(2)) {
            String info = String.valueOf(this);
            LogUtil.verbose(new StringBuilder(info.length() + 28).append(NPStringFog.decode("")).append(info).toString());
        }
        instanceCount++;
        // The audio renderer is index 0 and the video renderer index 1 of this array;
        // setTrackEnabled toggles indices 0 and 1.
        player = PlaybackEngineFactory.create(new PlaybackRenderer[]{audioRenderer, videoRenderer}, trackSelector, bandwidthTracker);
        player.addListener(this);
        currentPosition = 0;
        cachedLength = 0;
        droppedFrames = 0;
        pendingTransfers = new ArrayList<>();
        currentSource = null;

        // A missing owner or user agent falls back to a fixed string, and a missing owner gives a
        // buffer size of 0. Only cache sources receive these two fields.
        userAgent = (owner != null && owner.getUserAgent() != null) ? owner.getUserAgent() : NPStringFog.decode("");
        bufferSize = owner != null ? owner.getBufferSize() : 0;

        ConfigFlag<Boolean> enabled = ConfigFlags.configurePlayer;
        if (Config.getInstance().getValue(enabled).booleanValue()) {
            this.player.configure();
        }
        // Timeouts are applied only when positive; 0 or negative values leave the engine's own
        // settings.
        if (owner != null && owner.getReadTimeout() > 0) {
            this.player.setReadTimeout(owner.getReadTimeout());
        }
        if (owner != null && owner.getConnectTimeout() > 0) {
            player.setConnectTimeout(owner.getConnectTimeout());
        }
    }

    public static int getInstanceCount() {
        return instanceCount;
    }

    public static int getSourceCount() {
        return activeSourceCount;
    }

    public final PlaybackEngine getPlayer() {
        return player;
    }

    public final void setListener(LoaderListener listener) {
        this.listener = listener;
    }

    public final BandwidthTracker getBandwidthTracker() {
        return bandwidthTracker;
    }

    /** The preloader's names for the player's load control, its engine and its figures. */
    public final BandwidthTracker getSettings() {
        return bandwidthTracker;
    }

    public final MediaPlayerHandle getMediaPlayer() {
        return player;
    }

    /**
     * getBufferedPosition returns getPosition, a byte count rather than a time. getLoadedToDate,
     * getPreloadCount and getPreloadedFlag forward to getBufferedPositionMs, getBufferedDuration
     * and getContentLength.
     */
    public final long getBufferedPosition() {
        return getPosition();
    }

    public final long getLoadedToDate() {
        return getBufferedPositionMs();
    }

    public final long getPreloadCount() {
        return getBufferedDuration();
    }

    public final long getPreloadedFlag() {
        return getContentLength();
    }

    public static int getActiveInstanceCount() {
        return activeSourceCount;
    }

    public static int getTotalInstanceCount() {
        return instanceCount;
    }

    /**
     * The empty buffer turns off both the raw-bytes path and the preloaded wrapper in
     * buildMediaSource, so only network or cache sources are built.
     */
    public final void prepareUris(Uri[] uris, String userAgent) {
        prepareSources(uris, userAgent, ByteBuffer.allocate(0), false);
    }

    /**
     * Does nothing after release. Several URIs are concatenated in array order, and an empty array
     * gives a concatenation of none.
     */
    public final void prepareSources(Uri[] uris, String userAgent, ByteBuffer data, boolean isUrl) {
        if (player == null) {
            return;
        }
        // Set before building because buildMediaSource reads both. With isUrl true, data must be
        // non-null, since its limit is read.
        pendingData = data;
        hasRawData = isUrl;
        PlayableSource mediaSource;
        if (uris.length == 1) {
            mediaSource = buildMediaSource(uris[0], userAgent);
        } else {
            PlayableSource[] lists = new PlayableSource[uris.length];
            for (int i = 0; i < uris.length; i++) {
                lists[i] = buildMediaSource(uris[i], userAgent);
            }
            mediaSource = new ConcatPlayableSource(lists);
        }
        player.prepare(mediaSource);
        activeSourceCount++;
    }

    /**
     * A second call finds the engine null and does nothing, so the source counter drops at most
     * once per engine.
     */
    public final void release() {
        if (player != null) {
            player.removeListener(this);
            player.release();
            player = null;
            activeSourceCount--;
        }
    }

    public final long getPosition() {
        return currentPosition;
    }

    /**
     * Returns the byte count while no cache-using source is active and 0 once one is. With 5000
     * bytes read and no cache source, it returns 5000.
     */
    public final long getBufferedPositionMs() {
        return !isSourceReady() ? currentPosition : 0;
    }

    /**
     * Returns 0 until a cache-using source is active. After that, when served from cache, it gives
     * the bytes read capped at the cached size: 5000 read with 3000 cached gives 3000. When not
     * served from cache, it gives 0.
     */
    public final long getBufferedDuration() {
        if (!isSourceReady()) {
            return 0;
        }
        return !currentSource.fromCache() ? 0 : Math.min(currentPosition, currentSource.cachedSize());
    }

    /**
     * Without a cache-using source, drains the pending transfers. For each one it adds the first
     * value of the header whose name matches case-insensitively; a missing or unparsable header
     * adds 0. Two transfers with 1000 and 2500 raise cachedLength by 3500. With such a source, its
     * own length is returned instead.
     */
    public final long getContentLength() {
        if (!isSourceReady()) {
            while (!pendingTransfers.isEmpty()) {
                long prev = cachedLength;
                Map<String, List<String>> responseHeaders = pendingTransfers.remove(0).getResponseHeaders();
                long headerLength = 0L;
                if (responseHeaders != null) {
                    for (Map.Entry<String, List<String>> entry : responseHeaders.entrySet()) {
                        if (entry != null) {
                            try {
                                if (entry.getKey() != null
                                        && TextUtil.equalsIgnoreCase(NPStringFog.decode(""), entry.getKey())
                                        && entry.getValue() != null && entry.getValue().get(0) != null) {
                                    headerLength = Long.parseLong(entry.getValue().get(0));
                                    break;
                                }
                            } catch (NumberFormatException e) {
                                // a malformed header value is skipped
                            }
                        }
                    }
                }
                cachedLength = prev + headerLength;
            }
            return cachedLength;
        }
        return currentSource.contentLength();
    }

    @Override
    public final void onSourceError(IOException error) {
        LoaderListener l = listener;
        if (l != null) {
            // lenientErrors turns source IO errors into warnings; player errors are always
            // reported as errors.
            if (config.lenientErrors) {
                l.onWarning(NPStringFog.decode(""), error);
            } else {
                l.onError(NPStringFog.decode(""), error);
            }
        }
    }

    @Override
    public final void onPlayerError(PlaybackError error) {
        LoaderListener l = listener;
        if (l != null) {
            l.onError(NPStringFog.decode(""), error);
        }
    }

    @Override
    public final void reportLoadStart(MediaFormatInfo ev) {
        RequestContext owner = ownerRef.get();
        ConfigFlag<Boolean> flag = ConfigFlags.reportPlaybackStats;
        // Reported only when reportPlaybackStats is on, the owner is still alive and a format is
        // given. The resolution tag is the width, a fixed separator and the height.
        if (Config.getInstance().getValue(flag).booleanValue() && owner != null && ev != null) {
            Map<String, String> tags = new HashMap<>();
            tags.put(NPStringFog.decode(""), String.valueOf(ev.frameRate));
            tags.put(NPStringFog.decode(""), String.valueOf(ev.bitrate));
            String resolution = new StringBuilder(23).append(ev.width).append(NPStringFog.decode("")).append(ev.height).toString();
            tags.put(NPStringFog.decode(""), resolution);
            tags.put(NPStringFog.decode(""), ev.sampleMimeType);
            tags.put(NPStringFog.decode(""), ev.codecs);
            tags.put(NPStringFog.decode(""), ev.containerMimeType);
            owner.reportEvent(NPStringFog.decode(""), tags);
        }
    }

    @Override
    public final void reportLoadEnd(MediaFormatInfo ev) {
        RequestContext owner = ownerRef.get();
        ConfigFlag<Boolean> flag = ConfigFlags.reportPlaybackStats;
        if (Config.getInstance().getValue(flag).booleanValue() && owner != null && ev != null) {
            Map<String, String> tags = new HashMap<>();
            tags.put(NPStringFog.decode(""), ev.sampleMimeType);
            tags.put(NPStringFog.decode(""), ev.codecs);
            tags.put(NPStringFog.decode(""), ev.containerMimeType);
            owner.reportEvent(NPStringFog.decode(""), tags);
        }
    }

    @Override
    public final void onRenderedFirstFrame() {}

    @Override
    public final void onDecoderInit(DecoderStats info) {}

    /**
     * Runs only when the garbage collector finalizes the object, so instanceCount is not lowered
     * by release.
     */
    @Override
    public final void finalize() {
        instanceCount--;
        if (LogUtil.isLoggable(2)) {
            String info = String.valueOf(this);
            LogUtil.verbose(new StringBuilder(info.length() + 26).append(NPStringFog.decode("")).append(info).toString());
        }
    }

    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int state) {
        LoaderListener l = listener;
        if (l != null) {
            l.onStateChanged(state);
        }
    }

    @Override
    public final void onVideoSizeChanged(int w, int h, int angle, float pixelRatio) {
        LoaderListener l = listener;
        if (l != null) {
            l.onSizeChanged(w, h);
        }
    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {}

    @Override
    public final void onLoadStarted(TrackGroupList dataSpec, TrackChoiceList payload) {}

    /**
     * The source must be a DataSource; the cast throws otherwise.
     */
    @Override
    public final void onTrackChanged(Object source, DataSpec payload) {
        handleSource((DataSource) source, payload);
    }

    @Override
    public final void onTimelineChanged(PlaybackTimeline timeline, Object manifest) {}

    @Override
    public final void onBytesTransferred(Object source, int bytesWritten) {
        currentPosition += bytesWritten;
    }

    @Override
    public final void onDroppedFrames(int count, long timestamp) {
        droppedFrames += count;
    }

    public final int getDroppedFrames() {
        return droppedFrames;
    }

    /**
     * HTTP transfers are queued for getContentLength. A cache source becomes current, switching
     * the getters to cache-based results once it reports cache use. When stats are on, its cache
     * flags are then posted to the owner on the main handler.
     */
    public final void handleSource(DataSource source, DataSpec payload) {
        if (source instanceof HttpTransfer) {
            pendingTransfers.add((HttpTransfer) source);
        } else if (source instanceof CacheDataSource) {
            currentSource = (CacheDataSource) source;
            RequestContext owner = ownerRef.get();
            ConfigFlag<Boolean> flag = ConfigFlags.reportPlaybackStats;
            if (Config.getInstance().getValue(flag).booleanValue() && owner != null && currentSource.cacheUsed()) {
                Map<String, String> extras = new HashMap<>();
                extras.put(NPStringFog.decode(""), String.valueOf(currentSource.fromCache()));
                extras.put(NPStringFog.decode(""), String.valueOf(currentSource.expired()));
                ads.webview.helper.WebViewHelper.mainHandler.post(new StatsReporter(owner, extras));
            }
        }
    }

    public final void onBufferedBytes(DataSource source, int bytesWritten) {
        currentPosition += bytesWritten;
    }

    /**
     * Forwards the percentage to each buffered source that is still reachable.
     */
    public final void notifyBuffer(int percent) {
        for (WeakReference<BufferedHttpSource> weak : weakListeners) {
            BufferedHttpSource downloader = weak.get();
            if (downloader != null) {
                downloader.onBufferPercent(percent);
            }
        }
    }

    /**
     * Sends the surface to the video renderer; block chooses the blocking send over the queued
     * one. Does nothing after release.
     */
    public final void setVideoSurface(Surface surface, boolean block) {
        if (player == null) {
            return;
        }
        RendererMessage playerErrorVolumeMessage = new RendererMessage(videoRenderer, 1, surface);
        if (block) {
            player.sendMessagesBlocking(playerErrorVolumeMessage);
        } else {
            player.sendMessages(playerErrorVolumeMessage);
        }
    }

    public final void setVolume(float volume, boolean block) {
        if (player == null) {
            return;
        }
        RendererMessage playerErrorVolumeMessage = new RendererMessage(audioRenderer, 2, volume);
        if (block) {
            player.sendMessagesBlocking(playerErrorVolumeMessage);
        } else {
            player.sendMessages(playerErrorVolumeMessage);
        }
    }

    /**
     * hide true turns off renderer indices 0 and 1, and false turns them back on.
     */
    public final void setTrackEnabled(boolean hide) {
        if (player != null) {
            for (int index = 0; index < 2; index++) {
                trackSelector.setRendererActive(index, !hide);
            }
        }
    }

    /**
     * Chooses the data-source factory for one URI. When raw data is flagged and non-empty, the
     * bytes are served from memory and no network source is made. Otherwise an HTTP factory is
     * built, optionally wrapped in a cache source, and optionally combined with preloaded bytes.
     */
    public final PlayableSource buildMediaSource(Uri uri, String userAgent) {
        SourceFactory dataSourceFactory;

        if (hasRawData && pendingData.limit() > 0) {
            final byte[] rawData = new byte[pendingData.limit()];
            // duplicate() copies the bytes without moving pendingData's position, so each URI
            // reads the same bytes.
            pendingData.duplicate().get(rawData);
            dataSourceFactory = () -> new ByteArraySource(rawData);
        } else {
            // This player is passed as transfer observer unless caching is on while
            // alwaysObserveTransfers or reportPlaybackStats is off. For example, useCache true
            // with both flags on keeps it, and with either flag off drops it.
            boolean gzipSafe = true;
            ConfigFlag<Boolean> cacheFire = ConfigFlags.alwaysObserveTransfers;
            ConfigFlag<Boolean> instrument = ConfigFlags.reportPlaybackStats;
            if (!Config.getInstance().getValue(cacheFire).booleanValue()
                    || !Config.getInstance().getValue(instrument).booleanValue()) {
                if (config.useCache) {
                    gzipSafe = false;
                }
            }
            // A positive bufferLimit selects BufferedHttpSource, registered weakly for
            // notifyBuffer; otherwise a plain HttpStreamSource is used. Both use this method's
            // userAgent argument, not the field.
            if (config.bufferLimit > 0) {
                final boolean allowCached = gzipSafe;
                dataSourceFactory = () -> {
                    BufferedHttpSource instance = new BufferedHttpSource(userAgent, allowCached ? this : null,
                            config.connectTimeoutMs, config.readTimeoutMs, config.bufferLimit);
                    weakListeners.add(new WeakReference<>(instance));
                    return instance;
                };
            } else {
                final boolean allowCached = gzipSafe;
                dataSourceFactory = () -> new HttpStreamSource(userAgent, null, allowCached ? this : null,
                        config.connectTimeoutMs, config.readTimeoutMs, true, null);
            }
            SourceFactory onFinished = dataSourceFactory;
            // The cache source wraps a fresh upstream each time a source is created and uses the
            // owner's user agent and buffer size. Its result callback reads the listener at call
            // time, so a listener set later still receives results.
            if (config.useCache) {
                final SourceFactory upstreamFactory = dataSourceFactory;
                onFinished = () -> new CacheDataSource(context, upstreamFactory.createSource(),
                        this.userAgent, bufferSize, this, (aborted, reason) -> {
                    LoaderListener l = listener;
                    if (l != null) {
                        l.onCacheResult(aborted, reason);
                    }
                });
            }
            // Reached only with hasRawData false, so non-empty bytes here go to
            // PreloadedSourceFactory together with the network chain.
            if (pendingData != null && pendingData.limit() > 0) {
                final byte[] data = new byte[pendingData.limit()];
                pendingData.duplicate().get(data);
                dataSourceFactory = new PreloadedSourceFactory(onFinished, data);
            } else {
                dataSourceFactory = onFinished;
            }
        }

        // usePrimaryParsers picks the primary parser factory; otherwise the fallback one is used.
        ConfigFlag<Boolean> ratioBreak = ConfigFlags.usePrimaryParsers;
        ParserFactory seeingTarget = Config.getInstance().getValue(ratioBreak).booleanValue()
                ? PrimaryParserFactory.INSTANCE : FallbackParserFactory.INSTANCE;
        return new UriMediaSource(uri, dataSourceFactory, seeingTarget, config.retryCount,
                ads.webview.helper.WebViewHelper.mainHandler, this, null, config.loadCheckInterval);
    }

    /**
     * True only after a CacheDataSource has been reported and it says its cache was used.
     */
    public final boolean isSourceReady() {
        return currentSource != null && currentSource.cacheUsed();
    }
}
