package ads.webview.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** The shared looper thread starts once and its handler runs posted work on that thread. */
@RunWith(RobolectricTestRunner.class)
public class RefCountedLooperTest {
    @Test
    public void theHandlerRunsWorkOnTheSharedLooper() throws InterruptedException {
        RefCountedLooper holder = new RefCountedLooper();
        Looper looper = holder.acquireLooper();
        assertSame(looper, holder.acquireLooper());
        assertEquals(2, holder.mReferenceCount);
        AtomicReference<Looper> ranOn = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        holder.getHandler().post(() -> {
            ranOn.set(Looper.myLooper());
            done.countDown();
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertSame(looper, ranOn.get());
        looper.quit();
    }
}
