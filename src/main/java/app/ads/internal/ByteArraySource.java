package app.ads.internal;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.ByteArrayDataSource;

import java.io.IOException;

/** A source over bytes already in memory (ExoPlayer's ByteArrayDataSource). */
public final class ByteArraySource implements DataSource {
    public final ByteArrayDataSource bytes;

    public ByteArraySource(byte[] data) {
        bytes = new ByteArrayDataSource(data);
    }

    @Override
    public long open(DataSpec spec) throws IOException {
        return bytes.open(spec.toExoPlayer());
    }

    @Override
    public int read(byte[] buffer, int offset, int length) {
        return bytes.read(buffer, offset, length);
    }

    @Override
    public void close() {
        bytes.close();
    }

    @Override
    public Uri getUri() {
        return bytes.getUri();
    }
}
