/*
 * Runnable that fetches a cache entry through a service client and completes a SafeFuture with
 * either a stream over the content or an error. It chooses a cached or plain fetch by the client's
 * preference, and rejects a response with no content or an empty stream. The connection's cache is
 * released on every failure path; on success the stream is handed to the result and the cache is
 * not released here.
 */
package app.ads.internal;

import android.os.RemoteException;

import java.io.IOException;
import java.io.PushbackInputStream;

import obfuse.NPStringFog;

public final class StreamFetchTask implements Runnable {

    public final CacheConnection serviceHolder;
    public final ServiceClient client;
    public final CacheEntry parcelRequest;
    public final SafeFuture callback;

    public StreamFetchTask(CacheConnection connection, ServiceClient serviceClient, CacheEntry cacheEntry,
            SafeFuture safeFuture) {
        this.serviceHolder = connection;
        this.client = serviceClient;
        this.parcelRequest = cacheEntry;
        this.callback = safeFuture;
    }

    @Override
    public final void run() {
        CacheConnection connection = this.serviceHolder;
        ServiceClient serviceClient = this.client;
        CacheEntry cacheEntry = this.parcelRequest;
        SafeFuture safeFuture = this.callback;
        try {
            CacheService service = serviceClient.getService();
            CacheInfo cacheInfo = serviceClient.prefersCachedFetch() ? service.fetchCached(cacheEntry) : service.fetch(cacheEntry);
            // No content completes the future with a RuntimeException outside the catch block, so
            // the release has to be repeated here.
            if (!cacheInfo.hasContent()) {
                safeFuture.setException(new RuntimeException(NPStringFog.decode("")));
                CacheHelper.release(connection.cache);
                return;
            }
            // A pushback buffer of one byte is enough to return the single byte read next.
            PushbackInputStream stream = new CacheInputStream(connection, cacheInfo.getStream(), 1);
            // Reading one byte tests for an empty stream; pushing it back means the receiver still
            // reads from the first byte, so for content starting with byte 7 the result stream
            // also starts with 7.
            int read = stream.read();
            if (read != -1) {
                stream.unread(read);
                safeFuture.setResult(CacheResult.create(stream, cacheInfo.getLength(), cacheInfo.getTimestamp(), cacheInfo.getExpiry(), cacheInfo.getFlags()));
                return;
            }
            // An immediate end of stream lands in the catch below, which logs, fails the future
            // and releases the cache.
            throw new IOException(NPStringFog.decode(""));
        } catch (IOException | RemoteException e2) {
            // Only IOException and RemoteException are caught here; any other exception leaves run
            // with the future still incomplete.
            LogUtil.logErrorWithThrowable(NPStringFog.decode(""),
                    e2);
            safeFuture.setException(e2);
            CacheHelper.release(connection.cache);
        }
    }
}
