package app.ads.internal;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.common.base.Predicate;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/** An HTTP source: ExoPlayer's DefaultHttpDataSource, its transfers heard by the player's observer. */
public class HttpStreamSource implements DataSource, HttpTransfer {
    public final DefaultHttpDataSource http;
    public DataSpec spec;

    public HttpStreamSource(String userAgent, Predicate<String> contentTypePredicate, ByteTransferObserver observer,
                            int connectTimeoutMs, int readTimeoutMs, boolean allowCrossProtocolRedirects,
                            Map<String, String> requestProperties) {
        DefaultHttpDataSource.Factory factory = new DefaultHttpDataSource.Factory().setUserAgent(userAgent)
                .setConnectTimeoutMs(connectTimeoutMs).setReadTimeoutMs(readTimeoutMs)
                .setAllowCrossProtocolRedirects(allowCrossProtocolRedirects).setContentTypePredicate(contentTypePredicate);
        if (requestProperties != null) {
            factory.setDefaultRequestProperties(requestProperties);
        }
        http = factory.createDataSource();
        if (observer != null) {
            http.addTransferListener(new com.google.android.exoplayer2.upstream.TransferListener() {
                @Override
                public void onTransferInitializing(com.google.android.exoplayer2.upstream.DataSource source,
                                                   com.google.android.exoplayer2.upstream.DataSpec dataSpec, boolean isNetwork) {
                }

                @Override
                public void onTransferStart(com.google.android.exoplayer2.upstream.DataSource source,
                                            com.google.android.exoplayer2.upstream.DataSpec dataSpec, boolean isNetwork) {
                    observer.onTrackChanged(HttpStreamSource.this, spec);
                }

                @Override
                public void onBytesTransferred(com.google.android.exoplayer2.upstream.DataSource source,
                                               com.google.android.exoplayer2.upstream.DataSpec dataSpec, boolean isNetwork, int bytes) {
                    observer.onBytesTransferred(HttpStreamSource.this, bytes);
                }

                @Override
                public void onTransferEnd(com.google.android.exoplayer2.upstream.DataSource source,
                                          com.google.android.exoplayer2.upstream.DataSpec dataSpec, boolean isNetwork) {
                }
            });
        }
    }

    @Override
    public long open(DataSpec spec) throws IOException {
        this.spec = spec;
        return http.open(spec.toExoPlayer());
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return http.read(buffer, offset, length);
    }

    @Override
    public void close() throws IOException {
        http.close();
    }

    @Override
    public Uri getUri() {
        return http.getUri();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return http.getResponseHeaders();
    }
}
