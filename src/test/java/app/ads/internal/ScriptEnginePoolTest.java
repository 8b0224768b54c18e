package app.ads.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Rules of the ad SDK's script engine holds, its request chain and the correlator of its answers. */
@RunWith(RobolectricTestRunner.class)
public class ScriptEnginePoolTest {
    private final List<String> engineEvents = new ArrayList<>();

    /** The engine that a closer hands out (the SDK's own runs in a web view and cannot be had). */
    private final CacheCallback engine = new CacheCallback() {
        @Override
        public void register(String message, Callback<?> handler) {
        }

        @Override
        public void unregister(String message, Callback<?> handler) {
        }

        @Override
        public void postMessage(String message, JSONObject data) {
        }

        @Override
        public void flush() {
        }

        @Override
        public void destroy() {
            engineEvents.add("destroyed");
        }
    };

    @Test
    public void theEngineIsDestroyedWhenItsClosedCloserLosesItsLastHold() {
        ReferenceCountedCloser closer = new ReferenceCountedCloser(null);
        Permit first = closer.acquire();
        Permit second = closer.acquire();
        closer.attach(engine);
        assertEquals(1, first.getStatus());

        closer.close();
        first.release();
        first.release();
        assertTrue(engineEvents.isEmpty());
        second.release();
        assertEquals(Collections.singletonList("destroyed"), engineEvents);
    }

    @Test
    public void aHoldOfAnEngineThatFailedReleasesItselfAndTheEngineIsNeverDestroyed() {
        ReferenceCountedCloser closer = new ReferenceCountedCloser(null);
        Permit permit = closer.acquire();
        closer.reset();
        assertEquals(-1, permit.getStatus());
        assertEquals(0, closer.referenceCount);
        closer.close();
        assertTrue(engineEvents.isEmpty());
    }

    @Test
    public void aRouterAttachedWithNoEngineLeavesItsChainFailed() throws Exception {
        RequestChain chain = new RequestChain(new AdClient());
        new EventRouter("channel", chain, Runnable::run).attach(null);
        ShadowLooper.idleMainLooper();
        assertTrue(chain.pending.isDone());
        try {
            chain.pending.get();
            fail();
        } catch (ExecutionException expected) {
        }
    }

    @Test
    public void anAnswerCompletesTheRequestOfItsIdOnce() {
        RequestCorrelator correlator = new RequestCorrelator();
        List<String> heard = new ArrayList<>();
        JsRequestCallback listener = new JsRequestCallback() {
            @Override
            public void onSuccess(JSONObject answer) {
                heard.add("success");
            }

            @Override
            public void onFailure(String error) {
                heard.add("failure");
            }
        };
        correlator.registerCallback("id-1", listener);
        correlator.handle(null, Collections.singletonMap("", "id-2"));
        assertTrue(heard.isEmpty());
        correlator.handle(null, Collections.singletonMap("", "id-1"));
        correlator.handle(null, Collections.singletonMap("", "id-1"));
        assertEquals(1, heard.size());
        assertFalse(correlator.callbacks.containsKey("id-1"));
    }
}
