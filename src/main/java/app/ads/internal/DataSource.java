package app.ads.internal;

import android.net.Uri;

import java.io.IOException;

/**
 * A source of media bytes, as the ad player's copy of ExoPlayer names it: opened at a {@link DataSpec}, read, closed.
 * The mp4 box reader walks a source by position; a streaming source cannot, as a stream's position is fixed by open.
 */
public interface DataSource {
    /** Opens the source at the spec; answers the length that remains, or -1 when it is not known. */
    long open(DataSpec spec) throws IOException;

    /** Reads at most length bytes; answers -1 at the end of the input. */
    int read(byte[] buffer, int offset, int length) throws IOException;

    void close() throws IOException;

    Uri getUri();

    default long position() {
        throw new UnsupportedOperationException();
    }

    default long getPosition() {
        return position();
    }

    default void seek(long position) {
        throw new UnsupportedOperationException();
    }
}
