package app.ads.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.availability.util.Clock;
import app.config.flags.LazyValue;

/** Rules of the ad SDK's click tracking and signal sources that the sweep brought into the build. */
@RunWith(RobolectricTestRunner.class)
public class AdSweepPartsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void initFlags() {
        ConfigFlags.init(context);
    }

    @Test
    public void aClickGestureThatTheScriptSendsIsReportedAtTheClick() throws Exception {
        List<Callback<Object>> scriptListeners = new ArrayList<>();
        List<Map<String, Object>> events = new ArrayList<>();
        ClickTracker tracker = new ClickTracker(new EventEmitter() {
            @Override
            public void addListener(String message, Callback<Object> listener) {
                scriptListeners.add(listener);
            }

            @Override
            public void dispatchEvent(String event, Map<String, Object> data) {
                events.add(data);
            }
        }, new Clock() {
            @Override
            public long currentTimeMillis() {
                return 1500;
            }

            @Override
            public long elapsedRealtime() {
                return 0;
            }

            @Override
            public long nanoTime() {
                return 0;
            }
        });
        List<String> heard = new ArrayList<>();
        tracker.setListener(new ClickListener() {
            @Override
            public void onEvent(String value) {
                heard.add(value);
            }

            @Override
            public void onReset() {
            }
        });
        // the message's parameter names are hidden (blank), so one value stands for the gesture's time and id
        scriptListeners.get(0).handle(null, Collections.singletonMap("", "1000"));
        View view = new View(Robolectric.setupActivity(Activity.class));
        tracker.clickView = new WeakReference<>(view);
        tracker.onClick(view);

        // the click is reported only when the gesture's time and id are the ones the tracker reads
        assertEquals(Collections.singletonList("1000"), heard);
        assertEquals(1, events.size());
        assertNull(tracker.clickTimestamp);
    }

    @Test
    public void theSignalSourcesAreAskedInTurnUntilOneAnswers() throws Exception {
        PrefsProvider.getPreferences(context).edit().putString("signalProviderNames", "abc").commit();
        List<String> calls = new ArrayList<>();
        Map<String, LazyValue<AdRequestProvider>> providers = new HashMap<>();
        providers.put("a", new LazyValue<>(() -> config -> {
            calls.add("a");
            return ResponseFactory.failed(new FetchException(3));
        }));
        providers.put("b", new LazyValue<>(() -> config -> {
            calls.add("b");
            return ResponseFactory.immediate(null);
        }));
        providers.put("c", new LazyValue<>(() -> config -> {
            calls.add("c");
            return ResponseFactory.immediate(null);
        }));
        SignalCollector collector = new SignalCollector(providers, ExecutorHolder.executor, new RequestInterceptor() {
            @Override
            public void onRequest(AdRequestConfig configuration) {
                calls.add("request");
            }

            @Override
            public void onResponse(AdRequestEnvelope envelope) {
                calls.add("response");
            }
        });
        collector.collectSignals(null).get();
        com.elrono.streams.view.activity.LoginActivityTest.waitFor(() -> calls.contains("response"));
        assertEquals(java.util.Arrays.asList("request", "a", "b", "response"), calls);
    }
}
