package app.ads.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import app.availability.util.Clock;

/** The SDK's telemetry: latencies of a load's stages, timed events, and the buffer that sends events later. */
@RunWith(RobolectricTestRunner.class)
public class AdTelemetryTest {
    private long now = 1000;
    private final Clock clock = new Clock() {
        @Override
        public long currentTimeMillis() {
            return now;
        }

        @Override
        public long elapsedRealtime() {
            return now;
        }

        @Override
        public long nanoTime() {
            return now * 1000000;
        }
    };

    @Test
    public void latenciesAreRecordedForStartedStagesOnly() {
        Map<String, String> params = new HashMap<>();
        LatencyReporter reporter = new LatencyReporter(() -> params, Collections.singleton(
                new LatencyMetric(SessionKey.PRIMARY, SessionKey.RENDER, "render")), clock);
        reporter.onSuccess(SessionKey.FALLBACK, "never-started");
        assertTrue(params.isEmpty());
        reporter.onStart(SessionKey.PRIMARY, "home-banner");
        now += 40;
        reporter.onStart(SessionKey.RENDER, "home-banner");
        now += 10;
        reporter.onFailure(SessionKey.RENDER, "home-banner", new RuntimeException());
        // the render stage's own latency under the ad unit, and the metric from the primary stage's start under its
        // name (their prefixes are hidden, blank)
        assertEquals("10", params.get("home-banner"));
        assertEquals("50", params.get("render"));
        assertEquals(2, params.size());
    }

    @Test
    public void timedEventsPairUpAndRepeatsAreNumbered() {
        EventTimer timer = new EventTimer(clock);
        timer.recordEvent("load");
        now += 30;
        timer.recordEvent("load");
        timer.recordEvent("load");
        now += 5;
        timer.recordEvent("load");
        List<String> entries = new ArrayList<>();
        for (EventEntry entry : timer.buildEntries()) {
            entries.add(entry.key + "=" + entry.origin);
        }
        assertEquals(2, entries.size());
        assertEquals("load1=30", entries.get(0));
        assertEquals("load2=5", entries.get(1));
    }

    @Test
    public void theBufferSendsItsEventsLaterAndReportsOneOverflow() throws Exception {
        ScheduledThreadPoolExecutor scheduler = new ScheduledThreadPoolExecutor(1);
        List<Map<String, String>> sent = new ArrayList<>();
        AdInfo sink = new AdInfo() {
            @Override
            public void report(ReportEvent event) {
                sent.add(event.getParams());
            }
        };
        BufferedEventSink buffer = new BufferedEventSink(sink, scheduler);
        for (int i = 0; i < 102; i++) {
            buffer.report(ReportEvent.create("impression").addParam("n", String.valueOf(i)));
        }
        assertTrue(sent.isEmpty());
        buffer.flushQueue();
        scheduler.shutdownNow();
        assertEquals(101, sent.size());
        assertEquals("99", sent.get(99).get("n"));
        assertFalse(sent.get(100).containsKey("n"));
    }
}
