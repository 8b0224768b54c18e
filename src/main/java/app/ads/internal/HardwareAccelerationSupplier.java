/*
 * Produces, on the given executor, a signal telling whether rendering is hardware accelerated. It
 * first checks the supplied view group, when a config flag allows it and the feature set contains
 * the expected entry. Otherwise, under a second flag and entry, it inspects the hosting activity's
 * window flags and then its activity info flags. When neither path applies, or the activity cannot
 * be found, the result carries null instead of a boolean.
 */
package app.ads.internal;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.view.Window;

import java.util.Set;

import obfuse.NPStringFog;

public final class HardwareAccelerationSupplier implements AsyncSignalSource<HardwareAccelerationResult> {
    public final Context context;
    public final TaskExecutor2 executor;
    public final Set<String> featureFlags;
    public final ViewGroup viewGroup;

    public HardwareAccelerationSupplier(TaskExecutor2 executor, ViewGroup viewGroup, Context context, Set<String> set) {
        this.executor = executor;
        this.featureFlags = set;
        this.viewGroup = viewGroup;
        this.context = context;
    }

    @Override
    public final ConvertedResponse<HardwareAccelerationResult> supply() {
        return this.executor.submit(() -> {
            // The view check wins whenever its flag is on, the view group is non-null and the
            // entry is present. The activity path is tried only when it does not apply, and only
            // if context is an Activity.
            if (Config.getInstance().get(ConfigFlags.HARDWARE_ACCELERATED_VIEW).booleanValue() && this.viewGroup != null && this.featureFlags.contains(NPStringFog.decode(""))) {
                return new HardwareAccelerationResult(Boolean.valueOf(this.viewGroup.isHardwareAccelerated()));
            } else if (Config.getInstance().get(ConfigFlags.HARDWARE_ACCELERATED_ACTIVITY).booleanValue() && this.featureFlags.contains(NPStringFog.decode("")) && (this.context instanceof Activity)) {
                Activity activity = (Activity) this.context;
                Window window = activity.getWindow();
                // A window with bit 16777216 set returns TRUE at once. A missing window, or a
                // cleared bit, falls through to the activity info lookup.
                if (window == null || (window.getAttributes().flags & 16777216) == 0) {
                    try {
                        // The activity info is looked up with flags 0, and its bit 512 decides
                        // TRUE or FALSE. A NameNotFoundException yields a null result instead.
                        if ((activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).flags & 512) != 0) {
                            return new HardwareAccelerationResult(Boolean.TRUE);
                        } else {
                            return new HardwareAccelerationResult(Boolean.FALSE);
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        return new HardwareAccelerationResult(null);
                    }
                } else {
                    return new HardwareAccelerationResult(Boolean.TRUE);
                }
            } else {
                return new HardwareAccelerationResult(null);
            }
        });
    }
}
