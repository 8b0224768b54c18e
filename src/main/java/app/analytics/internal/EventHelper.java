package app.analytics.internal;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import app.availability.CallerVerifier;
import app.availability.tracking.BindingTracker;

import java.util.List;

/** Asks the app store's install-referrer service for the referrer of the app's install, once per install. */
public final class EventHelper {
    public static final String ACTION_REFERRER = "app.analytics.referrer.BIND";
    public final AppMeasurementManager manager;
    public final AppMeasurementManager measurement;

    public EventHelper(AppMeasurementManager manager) {
        this.manager = manager;
        this.measurement = manager;
    }

    public final void fetchForPackage(String packageName) {
        if (packageName == null || packageName.isEmpty()) {
            this.manager.getLogger().getWarnLogger().log("No referrer for an empty package name");
            return;
        }
        this.manager.getExecutor().assertPrimaryThread();
        Intent intent = new Intent(ACTION_REFERRER);
        PackageManager pm = this.manager.getContext().getPackageManager();
        List<ResolveInfo> services = pm.queryIntentServices(intent, 0);
        if (services == null || services.isEmpty()) {
            this.manager.getLogger().getWarnLogger().log("No referrer service on this device");
            return;
        }
        ResolveInfo service = services.get(0);
        if (!CallerVerifier.getInstance(this.manager.getContext()).isServicesSigned(service.serviceInfo.packageName)) {
            this.manager.getLogger().getWarnLogger().log("The referrer service is not from a trusted app");
            return;
        }
        intent.setClassName(service.serviceInfo.packageName, service.serviceInfo.name);
        boolean bound = BindingTracker.getInstance().bindService(this.manager.getContext(), intent,
                new MeasurementServiceConnection(this, packageName), android.content.Context.BIND_AUTO_CREATE);
        this.manager.getLogger().getVerboseLogger().log("Referrer service", bound ? "available" : "not available");
    }
}
