package app.ads.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.junit.Test;

/** The futures facade: a step maps a value or follows a future; failures pass on until caught or timed out. */
public class ResponseFactoryTest {
    @Test
    public void transformMapsValuesAndFollowsFutures() throws Exception {
        ConvertedResponse<Integer> doubled =
                ResponseFactory.transform(ResponseFactory.immediate(21), v -> v * 2, DirectExecutor.INSTANCE);
        ConvertedResponse<String> named = ResponseFactory.transform(doubled,
                v -> ResponseFactory.immediate("n=" + v), DirectExecutor.INSTANCE);
        assertEquals("n=42", named.get());
    }

    @Test
    public void failuresPassOnUntilCaughtOrTimedOut() throws Exception {
        IOException down = new IOException("down");
        ConvertedResponse<Integer> failed =
                ResponseFactory.transform(ResponseFactory.failed(down), v -> 1, DirectExecutor.INSTANCE);
        assertSame(down, causeOf(failed));
        assertSame(down, causeOf(ResponseFactory.catching(failed, IllegalStateException.class, e -> 2,
                DirectExecutor.INSTANCE)));
        assertEquals(Integer.valueOf(3),
                ResponseFactory.catching(failed, IOException.class, e -> 3, DirectExecutor.INSTANCE).get());

        TaskFuture<String> never = new TaskFuture<>();
        CountDownLatch given = new CountDownLatch(1);
        never.addListener(given::countDown, DirectExecutor.INSTANCE);
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        try {
            ConvertedResponse<String> timed = ResponseFactory.withTimeout(never, 10, TimeUnit.MILLISECONDS, scheduler);
            assertTrue(causeOf(timed) instanceof TimeoutException);
            assertTrue(given.await(5, TimeUnit.SECONDS) && never.isCancelled());
        } finally {
            scheduler.shutdown();
        }
    }

    private static Throwable causeOf(ConvertedResponse<?> future) throws Exception {
        try {
            future.get(5, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            return e.getCause();
        }
        fail("no failure");
        return null;
    }
}
