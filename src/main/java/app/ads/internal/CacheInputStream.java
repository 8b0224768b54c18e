package app.ads.internal;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

/** The stream of a cached copy; closed, it lets its connection go. */
public final class CacheInputStream extends PushbackInputStream {
    public final CacheConnection connection;

    public CacheInputStream(CacheConnection connection, InputStream in, int size) {
        super(in, size);
        this.connection = connection;
    }

    @Override
    public void close() throws IOException {
        try {
            super.close();
        } finally {
            CacheHelper.release(connection.cache);
        }
    }
}
