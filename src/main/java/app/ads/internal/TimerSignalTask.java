package app.ads.internal;

import android.content.Context;

import org.json.JSONObject;

import java.util.concurrent.ScheduledExecutorService;

/** The signal of the device's clock: the time of the request and the time zone. */
public final class TimerSignalTask implements AsyncSignalSource<BundleConsumer<JSONObject>> {
    private final TimerSignals timer;
    private final ScheduledExecutorService scheduler;

    public TimerSignalTask(TimerSignals timer, ScheduledExecutorService scheduler, Context context, Object unused) {
        this.timer = timer;
        this.scheduler = scheduler;
    }

    @Override
    public ConvertedResponse<BundleConsumer<JSONObject>> produce() {
        return ResponseFactory.submit(() -> {
            JSONObject time = new JSONObject().put("ms", timer.now()).put("zone", timer.zone());
            return signals -> new JsonBuilder().put(signals, "time", time);
        }, scheduler);
    }
}
