package app.ads.internal;

import android.content.pm.PackageInfo;
import android.text.TextUtils;

import org.json.JSONObject;

/** The signal of the app: its package, version code and name, and its label. */
public final class AppSignalsTask implements AsyncSignalSource<BundleConsumer<JSONObject>> {
    private final TaskExecutor2 executor;
    private final String label;
    private final PackageInfo packageInfo;

    public AppSignalsTask(TimeSource timeSource, TaskExecutor2 executor, String label, PackageInfo packageInfo,
                          int index, Object unused) {
        this.executor = executor;
        this.label = label;
        this.packageInfo = packageInfo;
    }

    @Override
    public ConvertedResponse<BundleConsumer<JSONObject>> produce() {
        return executor.submit(() -> {
            JSONObject app = new JSONObject();
            if (packageInfo != null) {
                app.put("package", packageInfo.packageName).put("version_code", packageInfo.versionCode)
                        .put("version_name", packageInfo.versionName);
            }
            if (!TextUtils.isEmpty(label)) {
                app.put("label", label);
            }
            return signals -> new JsonBuilder().put(signals, "app", app);
        });
    }
}
