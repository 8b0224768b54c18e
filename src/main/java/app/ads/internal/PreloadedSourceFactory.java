package app.ads.internal;

import android.net.Uri;

import java.io.IOException;

/** Sources that serve the first bytes of the media from a preloaded copy, and the rest from the upstream source. */
public final class PreloadedSourceFactory implements SourceFactory {
    public final SourceFactory upstream;
    public final byte[] data;

    public PreloadedSourceFactory(SourceFactory upstream, byte[] data) {
        this.upstream = upstream;
        this.data = data;
    }

    @Override
    public DataSource createSource() {
        return new PreloadedSource(upstream.createSource());
    }

    final class PreloadedSource implements DataSource {
        final DataSource source;
        DataSpec spec;
        long position;
        boolean upstreamOpen;

        PreloadedSource(DataSource source) {
            this.source = source;
        }

        @Override
        public long open(DataSpec spec) throws IOException {
            this.spec = spec;
            position = spec.position;
            if (position >= data.length) {
                upstreamOpen = true;
                return source.open(spec);
            }
            return spec.length;
        }

        @Override
        public int read(byte[] buffer, int offset, int length) throws IOException {
            if (length == 0) {
                return 0;
            }
            long length2 = spec.length == -1 ? -1 : spec.length - (position - spec.position);
            if (length2 == 0) {
                return -1;
            }
            if (position < data.length) {
                int count = (int) Math.min(length2 == -1 ? length : Math.min(length, length2), data.length - position);
                System.arraycopy(data, (int) position, buffer, offset, count);
                position += count;
                return count;
            }
            if (!upstreamOpen) {
                upstreamOpen = true;
                source.open(new DataSpec(spec.uri, null, position, position, length2, spec.key, spec.flags));
            }
            return source.read(buffer, offset, length);
        }

        @Override
        public void close() throws IOException {
            if (upstreamOpen) {
                upstreamOpen = false;
                source.close();
            }
        }

        @Override
        public Uri getUri() {
            return spec == null ? null : spec.uri;
        }
    }
}
