package app.api.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.RemoteException;

import app.api.ApiException;
import app.tasks.TaskCompletionSource;

import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PendingResultRegistryTest {
    private static TaskCompletionSource<String> run(RemoteCall<Object, TaskCompletionSource<String>> body,
                                                    PendingResultRegistry registry) throws Exception {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        TaskApiCallback call = new TaskApiCallback(0, TaskApiCall.builder().setExecutor((RemoteCall) body).build(), source,
                ApiException::new);
        call.onResult(registry, false);
        call.execute(new ClientHolder(null));
        return source;
    }

    @Test
    public void taskCallsFailWithTheirStatusAndOutstandingOnesAreCancelled() throws Exception {
        PendingResultRegistry registry = new PendingResultRegistry();

        TaskCompletionSource<String> done = run((client, source) -> source.setResult("ok"), registry);
        assertEquals("ok", done.getTask().getResult());
        TaskCompletionSource<String> remote = run((client, source) -> {
            throw new RemoteException("gone");
        }, registry);
        assertEquals(19, ((ApiException) remote.getTask().getException()).getStatusCode());
        TaskCompletionSource<String> late = run((client, source) -> {
            source.setResult("ok");
            throw new RemoteException("late");
        }, registry);
        assertEquals("ok", late.getTask().getResult());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(registry.hasPending());

        TaskCompletionSource<String> waiting = run((client, source) -> { }, registry);
        assertTrue(registry.hasPending());
        registry.cancelAll();
        assertFalse(waiting.getTask().isComplete());
        registry.failAllWithMessage(1, null);
        assertEquals(20, ((ApiException) waiting.getTask().getException()).getStatusCode());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(registry.hasPending());
    }
}
