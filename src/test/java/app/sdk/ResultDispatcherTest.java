package app.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ResultDispatcherTest {
    static class Sender implements OutcomeSender {
        final List<Object[]> sent = new CopyOnWriteArrayList<>();
        final CountDownLatch delivered = new CountDownLatch(1);
        volatile Thread thread;

        @Override
        public void send(Object original, Object modified) {
            thread = Thread.currentThread();
            sent.add(new Object[] {original, modified});
            delivered.countDown();
        }
    }

    static void finishOffTheMainThread(ResultDispatcher dispatcher, Notification2 result) throws InterruptedException {
        Thread worker = new Thread(() -> dispatcher.finish(result));
        worker.start();
        worker.join();
    }

    private final Notification2 original = new Notification2("original");
    private final Notification2 modified = new Notification2("modified");

    @Test
    public void aResultIsDeliveredOnceOffTheMainThreadAndStopsTheTimeout() throws Exception {
        Sender sender = new Sender();
        ResultDispatcher dispatcher = new ResultDispatcher(sender, original);
        dispatcher.finish(modified);
        assertTrue(sender.delivered.await(5, TimeUnit.SECONDS));
        assertNotSame(Thread.currentThread(), sender.thread);
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());

        finishOffTheMainThread(dispatcher, new Notification2("late"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(1, sender.sent.size());
        assertArrayEquals(new Object[] {"original", "modified"}, sender.sent.get(0));
    }

    @Test
    public void offTheMainThreadTheResultIsSentInPlaceAndMayBeNone() throws Exception {
        Sender sender = new Sender();
        ResultDispatcher dispatcher = new ResultDispatcher(sender, original);
        Thread worker = new Thread(() -> dispatcher.finish(null));
        worker.start();
        worker.join();
        assertSame(worker, sender.thread);
        assertArrayEquals(new Object[] {"original", null}, sender.sent.get(0));
    }

    @Test
    public void withoutAResultTheOriginalIsDeliveredAfter25Seconds() throws Exception {
        Sender sender = new Sender();
        ResultDispatcher dispatcher = new ResultDispatcher(sender, original);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(24999));
        assertFalse(sender.delivered.await(200, TimeUnit.MILLISECONDS));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(sender.delivered.await(5, TimeUnit.SECONDS));
        assertArrayEquals(new Object[] {"original", "original"}, sender.sent.get(0));
        finishOffTheMainThread(dispatcher, modified);
        assertEquals(1, sender.sent.size());
    }
}
