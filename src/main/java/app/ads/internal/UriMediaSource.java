package app.ads.internal;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A media file at a URI (ExoPlayer's progressive media source): its bytes come from the sources that the factory makes,
 * its container is read by the given parsers, and its load errors go to the listener.
 */
public final class UriMediaSource implements PlayableSource {
    public final MediaSource source;

    public UriMediaSource(Uri uri, SourceFactory factory, ParserFactory parsers, int retryCount, Handler handler,
                          SourceEventListener listener, String customCacheKey, int continueLoadingCheckIntervalBytes) {
        ProgressiveMediaSource.Factory media = new ProgressiveMediaSource.Factory(() -> new Reader(factory.createSource()), parsers)
                .setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy(retryCount));
        if (continueLoadingCheckIntervalBytes > 0) {
            media.setContinueLoadingCheckIntervalBytes(continueLoadingCheckIntervalBytes);
        }
        source = media.createMediaSource(new MediaItem.Builder().setUri(uri).setCustomCacheKey(customCacheKey).build());
        if (listener != null) {
            source.addEventListener(handler, new MediaSourceEventListener() {
                @Override
                public void onLoadError(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo,
                                        MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
                    listener.onSourceError(error);
                }
            });
        }
    }

    @Override
    public MediaSource toMediaSource() {
        return source;
    }

    /** ExoPlayer's reading of one of the player copy's sources; an HTTP source's transfers count as the network's. */
    static final class Reader extends BaseDataSource {
        final DataSource source;
        boolean opened;

        Reader(DataSource source) {
            super(source instanceof HttpTransfer);
            this.source = source;
        }

        @Override
        public long open(com.google.android.exoplayer2.upstream.DataSpec spec) throws IOException {
            transferInitializing(spec);
            long length = source.open(DataSpec.of(spec));
            opened = true;
            transferStarted(spec);
            return length;
        }

        @Override
        public int read(byte[] buffer, int offset, int length) throws IOException {
            int read = source.read(buffer, offset, length);
            if (read > 0) {
                bytesTransferred(read);
            }
            return read;
        }

        @Override
        public Uri getUri() {
            return source.getUri();
        }

        @Override
        public Map<String, List<String>> getResponseHeaders() {
            return source instanceof HttpTransfer ? ((HttpTransfer) source).getResponseHeaders() : Collections.emptyMap();
        }

        @Override
        public void close() throws IOException {
            if (opened) {
                opened = false;
                try {
                    source.close();
                } finally {
                    transferEnded();
                }
            }
        }
    }
}
