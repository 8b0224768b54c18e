package app.availability.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/** Each check throws the exception that its callers expect, with their message. */
@RunWith(RobolectricTestRunner.class)
public class PreconditionsTest {
    private static void assertThrows(Class<? extends RuntimeException> type, String message, Runnable check) {
        try {
            check.run();
            fail();
        } catch (RuntimeException e) {
            assertEquals(type, e.getClass());
            if (message != null) {
                assertEquals(message, e.getMessage());
            }
        }
    }

    @Test
    public void failedChecksThrowTheirException() {
        assertThrows(NullPointerException.class, "no sink", () -> Preconditions.checkNotNull(null, "no sink"));
        assertThrows(NullPointerException.class, "a b", () -> Preconditions.checkNotNull(null, "%s b", "a"));
        assertThrows(IllegalArgumentException.class, null, () -> Preconditions.checkNotEmpty(""));
        assertThrows(IllegalArgumentException.class, "bad", () -> Preconditions.checkArgument(false, "bad"));
        assertThrows(IllegalStateException.class, null, () -> Preconditions.checkState(false));
        assertThrows(IllegalArgumentException.class, null, () -> Preconditions.checkNonNegative(-1, "n"));
        assertThrows(IndexOutOfBoundsException.class, null, () -> Preconditions.checkPositionIndexes(2, 1, 3));
        assertThrows(IllegalStateException.class, "x", () -> d.i.b.e.g.q.o_2.o(false, "x"));
        assertEquals("id", Preconditions.checkNotEmpty("id"));
        Preconditions.checkMainThread("main");
    }

    @Test
    public void theMainThreadCheckFailsOnAnotherThread() throws InterruptedException {
        AtomicReference<RuntimeException> thrown = new AtomicReference<>();
        Thread thread = new Thread(() -> {
            try {
                d.i.b.e.g.q.o_2.f("off main");
            } catch (RuntimeException e) {
                thrown.set(e);
            }
        });
        thread.start();
        thread.join();
        assertTrue(thrown.get() instanceof IllegalStateException);
        assertEquals("off main", thrown.get().getMessage());
    }
}
