package app.ads.internal;

import java.io.IOException;

/** An HTTP source that reads at most a share of its buffer limit at a time; the share is set while it plays. */
public final class BufferedHttpSource extends HttpStreamSource {
    public final int bufferLimit;
    public volatile int percent = 100;

    public BufferedHttpSource(String userAgent, ByteTransferObserver observer, int connectTimeoutMs, int readTimeoutMs,
                              int bufferLimit) {
        super(userAgent, null, observer, connectTimeoutMs, readTimeoutMs, true, null);
        this.bufferLimit = bufferLimit;
    }

    public void onBufferPercent(int percent) {
        this.percent = percent;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return super.read(buffer, offset, Math.min(length, Math.max(1, (int) ((long) bufferLimit * percent / 100))));
    }
}
