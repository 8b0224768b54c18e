package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** A task completes once; each listener hears of it once, whether added before or after. */
@RunWith(RobolectricTestRunner.class)
public class TaskTest {
    private static final Executor DIRECT = Runnable::run;

    @Test
    public void eachListenerFiresOnceWithTheResult() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        List<String> heard = new ArrayList<>();
        source.getTask().addOnCompleteListener(task -> heard.add("before:" + task.getResult()));
        source.setResult("done");
        assertFalse(source.trySetResult("again"));
        assertFalse(source.trySetException(new IOException()));
        source.getTask().addOnCompleteListener(task -> heard.add("after:" + task.getResult()));
        assertTrue(heard.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, heard.size());
        assertTrue(heard.contains("before:done") && heard.contains("after:done"));
        try {
            source.setResult("twice");
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void aFailedJobReachesTheFailureListenerAndNotTheResult() {
        IOException failure = new IOException("no data");
        List<Exception> heard = new ArrayList<>();
        Task<String> task = Tasks.<String>call(DIRECT, () -> {
            throw failure;
        }).addOnFailureListener(DIRECT, heard::add);
        assertTrue(task.isComplete());
        assertFalse(task.isSuccessful());
        assertEquals(1, heard.size());
        assertSame(failure, heard.get(0));
        try {
            task.getResult();
            fail();
        } catch (RuntimeException e) {
            assertSame(failure, e.getCause());
        }
        assertTrue(Tasks.forResult("x").isSuccessful());
    }
}
