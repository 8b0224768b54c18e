package app.ads.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

/** The ad responses' disk cache and the queue of requests that wait for a cached response. */
@RunWith(RobolectricTestRunner.class)
public class ResponseCacheTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static CacheEntry entry(String body, long ttl) {
        CacheEntry entry = new CacheEntry();
        entry.data = body.getBytes();
        entry.ttl = ttl;
        entry.softTtl = ttl;
        return entry;
    }

    @Test
    public void initializeDropsFilesThatAreNotCacheEntries() throws Exception {
        File root = folder.newFolder("cache");
        try (FileOutputStream out = new FileOutputStream(new File(root, "stray"))) {
            out.write(new byte[] {1, 2, 3, 4, 5, 6, 7, 8});
        }
        DiskBasedCache cache = new DiskBasedCache(root, 1 << 20);
        cache.initialize();
        assertEquals(0, root.list().length);
        assertTrue(cache.entries.isEmpty());
    }

    /** Duplicate requests wait for the first: a fresh response is returned to them, an expired one sends the next on. */
    @Test
    public void waitingRequestsGetAFreshResponseAndAnExpiredOneSendsTheNextOn() throws Exception {
        List<QueuedRequest<?>> delivered = new ArrayList<>();
        LinkedBlockingQueue<QueuedRequest<?>> cacheQueue = new LinkedBlockingQueue<>();
        WaitingRequestQueue queue = new WaitingRequestQueue(() -> {}, cacheQueue, (request, response, then) -> delivered.add(request), null);
        QueuedRequest<String> first = new QueuedRequest<>("https://ads.example/ad");
        QueuedRequest<String> second = new QueuedRequest<>("https://ads.example/ad");
        QueuedRequest<String> third = new QueuedRequest<>("https://ads.example/ad");
        assertFalse(queue.addIfWaiting(first));
        assertTrue(queue.addIfWaiting(second));
        assertTrue(queue.addIfWaiting(third));

        queue.onResponse(first, new RequestResponse<>("ad", entry("ad", System.currentTimeMillis() - 1)));
        assertTrue(delivered.isEmpty());
        assertEquals(second, cacheQueue.poll());
        assertEquals(queue, second.completeListener);

        queue.onResponse(second, new RequestResponse<>("ad", entry("ad", System.currentTimeMillis() + 60_000)));
        assertArrayEquals(new Object[] {third}, delivered.toArray());
        assertTrue(cacheQueue.isEmpty());
    }
}
