package app.ads.internal;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import org.json.JSONObject;

import java.util.Locale;
import java.util.concurrent.ScheduledExecutorService;

/** The signal of the device: its model, maker, system version, locale and screen. */
public final class DeviceInfoTask implements AsyncSignalSource<BundleConsumer<JSONObject>> {
    private final Context context;
    private final TaskExecutor2 executor;

    public DeviceInfoTask(TimeSource timeSource, Context context, ScheduledExecutorService scheduler,
                          TaskExecutor2 executor, int index, Object unused) {
        this.context = context;
        this.executor = executor;
    }

    @Override
    public ConvertedResponse<BundleConsumer<JSONObject>> produce() {
        return executor.submit(() -> {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            JSONObject device = new JSONObject()
                    .put("model", Build.MODEL)
                    .put("manufacturer", Build.MANUFACTURER)
                    .put("os_version", Build.VERSION.RELEASE)
                    .put("sdk_int", Build.VERSION.SDK_INT)
                    .put("locale", Locale.getDefault().toString())
                    .put("screen_width", metrics.widthPixels)
                    .put("screen_height", metrics.heightPixels)
                    .put("density", (double) metrics.density);
            return signals -> new JsonBuilder().put(signals, "device", device);
        });
    }
}
