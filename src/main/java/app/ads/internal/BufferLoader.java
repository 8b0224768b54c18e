package app.ads.internal;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;

/**
 * A preloader that reads a media URL's first bytes (at most the host's buffer size) into a buffer, for a player that
 * plays from the buffer and goes on from the network; finished when the buffer holds the whole media. It has no player
 * of its own, so the page's buffer settings do not apply to it.
 */
public final class BufferLoader extends BaseLoader {
    private volatile String url;
    private volatile ByteBuffer buffer = ByteBuffer.allocate(0);
    private volatile boolean finished;
    private volatile boolean cancelled;

    public BufferLoader(RequestContext requestContext) {
        super(requestContext);
    }

    @Override
    public boolean load(String url) {
        this.url = url;
        RequestContext host = requestContextRef.get();
        if (host == null) {
            return false;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(host.getConnectTimeout());
            connection.setReadTimeout(host.getReadTimeout());
            connection.setRequestProperty("User-Agent", loaderTag);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int read = 0;
            try (InputStream in = connection.getInputStream()) {
                byte[] chunk = new byte[8192];
                while (!cancelled && out.size() < host.getBufferSize() && (read = in.read(chunk)) != -1) {
                    out.write(chunk, 0, read);
                }
            } finally {
                connection.disconnect();
            }
            buffer = ByteBuffer.wrap(out.toByteArray());
            finished = read == -1;
            reportComplete(url, url, out.size());
            return !cancelled;
        } catch (IOException e) {
            reportError(url, url, "io", e.getMessage());
            return false;
        }
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }

    public boolean isFinished() {
        return finished;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void release() {
        cancelled = true;
        buffer = ByteBuffer.allocate(0);
    }

    @Override
    public void onCancel() {
        cancelled = true;
    }

    @Override
    public void onBandwidth(int value) {
    }

    @Override
    public void onDecoded(int value) {
    }

    @Override
    public void onBufferStart(int value) {
    }

    @Override
    public void onRetry(int value) {
    }

    @Override
    public void onStall(int value) {
    }
}
