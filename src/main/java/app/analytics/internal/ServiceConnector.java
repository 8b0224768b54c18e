/*
 * Worker-thread task that asks a bound remote service for a bundle keyed by this connection's
 * service name and checks the reply. When the reported time differs from the stored engagement
 * time, it saves the time and logs an event built from the reply's URI parameters. A null reply,
 * missing fields and parse failures are only logged. Both the early return and the normal end of
 * run unbind the connection through BindingTracker.
 */
package app.analytics.internal;

import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;

import app.config.flags.FeatureFlags;
import app.config.flags.RemoteBundleService;

import obfuse.NPStringFog;

public final class ServiceConnector implements Runnable {
    public final RemoteBundleService binder;
    public final ServiceConnection connection;
    public final MeasurementServiceConnection owner;

    public ServiceConnector(MeasurementServiceConnection owner, RemoteBundleService binder, ServiceConnection connection) {
        this.owner = owner;
        this.binder = binder;
        this.connection = connection;
    }

    @Override
    public final void run() {
        MeasurementServiceConnection eventHelper = owner;
        EventHelper helper = eventHelper.owner;
        String serviceName = MeasurementServiceConnection.getServiceName(eventHelper);
        RemoteBundleService binder = this.binder;
        ServiceConnection serviceConnection = this.connection;
        helper.measurement.getExecutor().assertOnWorkerThread();
        Bundle bundle = new Bundle();
        bundle.putString(NPStringFog.decode(""), serviceName);
        Bundle response = null;
        try {
            // A remote failure is caught and logged, leaving response null so run goes straight to
            // the unbind.
            response = binder.requestBundle(bundle);
            if (response == null) {
                helper.measurement.getLogger().error().log(NPStringFog.decode(""));
            }
        } catch (Exception e) {
            helper.measurement.getLogger().error().logArg(NPStringFog.decode(""), e.getMessage());
        }
        helper.measurement.getExecutor().assertOnWorkerThread();
        if (response != null) {
            // Response times arrive in seconds
            long responseTimeMillis = response.getLong(NPStringFog.decode(""), 0L) * 1000;
            // A missing or zero value reads as 0 and stops processing with a warning; for example,
            // 1700 s became 1700000 ms above.
            if (responseTimeMillis == 0) {
                helper.measurement.getLogger().warning().log(NPStringFog.decode(""));
            } else {
                String string = response.getString(NPStringFog.decode(""));
                if (string == null || string.isEmpty()) {
                    helper.measurement.getLogger().error().log(NPStringFog.decode(""));
                } else {
                    helper.measurement.getLogger().verbose().logArg(NPStringFog.decode(""), string);
                    AppMeasurementManager appMeasurementManager = helper.measurement;
                    String prefix = NPStringFog.decode("");
                    // The string is appended to a fixed prefix before parsing, and the parsed
                    // query parameters become the event params.
                    Bundle params = appMeasurementManager.getUtils().parseUriParams(Uri.parse(string.length() != 0 ? prefix.concat(string) : new String(prefix)));
                    if (params == null) {
                        helper.measurement.getLogger().error().log(NPStringFog.decode(""));
                    } else {
                        String paramValue = params.getString(NPStringFog.decode(""));
                        // Values other than the two fixed ones need an extra time; for those, a
                        // zero extra time aborts the task.
                        if (paramValue != null && !NPStringFog.decode("").equalsIgnoreCase(paramValue) && !NPStringFog.decode("").equalsIgnoreCase(paramValue)) {
                            long extraTimeMillis = response.getLong(NPStringFog.decode(""), 0L) * 1000;
                            if (extraTimeMillis == 0) {
                                helper.measurement.getLogger().error().log(NPStringFog.decode(""));
                                // Unbinds here because the early return skips the final unbind.
                                app.availability.tracking.BindingTracker.getInstance().unbindService(helper.measurement.getContext(), serviceConnection);
                                return;
                            }
                            params.putLong(NPStringFog.decode(""), extraTimeMillis);
                        }
                        // A time equal to the stored one matches the last value saved below, so no
                        // event is logged.
                        if (responseTimeMillis != helper.measurement.getPrefs().engagementTime.get()) {
                            FeatureFlags.check();
                            // With the tracing setting on, the time is saved and the event logged
                            // only while analytics is enabled; with it off, they always are.
                            if (!helper.measurement.getConfig().getBoolean(null, SettingsRegistry.tracingEnabled) || helper.measurement.isAnalyticsEnabled()) {
                                // Saving before logging means a repeat of the same reply takes the
                                // equal branch next time.
                                helper.measurement.getPrefs().engagementTime.set(responseTimeMillis);
                                helper.measurement.getLogger().verbose().logArg(NPStringFog.decode(""), "");
                                params.putString(NPStringFog.decode(""), "");
                                helper.measurement.getLifecycleHelper().logEvent(NPStringFog.decode(""), "", params);
                            }
                        } else {
                            helper.measurement.getLogger().verbose().log(NPStringFog.decode(""));
                        }
                    }
                }
            }
        }
        app.availability.tracking.BindingTracker.getInstance().unbindService(helper.measurement.getContext(), serviceConnection);
    }
}
