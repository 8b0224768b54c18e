/*
 * Keeps one pending campaign in preferences as a URI string plus the wall-clock time it was
 * stored, and later replays or discards it on the worker thread. storeCampaign writes both values,
 * but only while analytics is disabled. sendStoredCampaign then logs either a fixed marker event,
 * when the entry is older than the configured expiry, or an event rebuilt from the URI path and
 * query. A positive lastRefreshTime marks an entry as present; sendStoredCampaign and reset set it
 * back to 0.
 */
package app.analytics.internal;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import java.util.Set;

import obfuse.NPStringFog;

public final class CampaignSession {
    public final AppMeasurementManager measurement;

    public CampaignSession(AppMeasurementManager measurement) {
        this.measurement = measurement;
    }

    public final void sendStoredCampaign() {
        measurement.getExecutor().assertOnWorkerThread();
        if (hasSession()) {
            // An expired entry is not replayed: its URI is dropped and a fixed event with a count
            // of 1 is logged instead.
            boolean isNewSession = isSessionExpired();
            String userId = NPStringFog.decode("");
            if (isNewSession) {
                measurement.getPrefs().userProperty.set(null);
                Bundle extras = new Bundle();
                extras.putString(NPStringFog.decode(""), "");
                extras.putString(NPStringFog.decode(""), "");
                extras.putString(NPStringFog.decode(""), "");
                extras.putLong(userId, 1L);
                measurement.getLifecycleHelper().logEvent(NPStringFog.decode(""), "", extras);
            } else {
                String storedData = measurement.getPrefs().userProperty.get();
                if (TextUtils.isEmpty(storedData)) {
                    measurement.getLogger().info().log(NPStringFog.decode(""));
                } else {
                    long lastActiveTime = measurement.getPrefs().lastRefreshTime.get();
                    // Start of the hour before the stored refresh time
                    long previousActiveTime = (lastActiveTime / 3600000L - 1L) * 3600000L;
                    Uri uri = Uri.parse(storedData);
                    Bundle bundle = new Bundle();
                    // The URI path becomes the event name and each query parameter becomes a
                    // string param.
                    Pair<String, Bundle> pair = new Pair<>(uri.getPath(), bundle);
                    Set<String> keys = uri.getQueryParameterNames();
                    for (String key : keys) {
                        bundle.putString(key, uri.getQueryParameter(key));
                    }
                    bundle.putLong(userId, previousActiveTime);
                    measurement.getLifecycleHelper().logEvent(pair.first, NPStringFog.decode(""), pair.second);
                }
                // The URI is cleared whether or not it was logged, so a stored entry is replayed
                // at most once.
                measurement.getPrefs().userProperty.set(null);
            }
            // Resetting the time to 0 makes hasSession false, which closes the entry in both
            // branches.
            measurement.getPrefs().lastRefreshTime.set(0L);
        }
    }

    public final void storeCampaign(String userId, Bundle eventParams) {
        measurement.getExecutor().assertOnWorkerThread();
        // While isAnalyticsEnabled returns true, nothing is stored and the preferences are
        // untouched.
        if (!measurement.isAnalyticsEnabled()) {
            String uriString = null;
            // An empty bundle yields no URI, so the emptiness check below skips both writes.
            if (!eventParams.isEmpty()) {
                String origin = NPStringFog.decode("");
                // A non-empty userId becomes the URI path; otherwise a fixed default path is used.
                if (!userId.isEmpty()) {
                    origin = userId;
                }
                Uri.Builder builder = new Uri.Builder();
                builder.path(origin);
                for (String key : eventParams.keySet()) {
                    builder.appendQueryParameter(key, eventParams.getString(key));
                }
                uriString = builder.build().toString();
            }
            if (!TextUtils.isEmpty(uriString)) {
                measurement.getPrefs().userProperty.set(uriString);
                // Wall-clock time, which isSessionExpired later measures against the configured
                // expiry.
                measurement.getPrefs().lastRefreshTime.set(measurement.getClock().currentTimeMillis());
            }
        }
    }

    public final void clearExpiredCampaign() {
        if (hasSession() && isSessionExpired()) {
            // Only the URI is cleared here; lastRefreshTime stays, so hasSession remains true
            // until sendStoredCampaign or reset runs.
            measurement.getPrefs().userProperty.set(null);
        }
    }

    public final boolean isSessionExpired() {
        if (!hasSession()) {
            return false;
        }
        long currentMillis = measurement.getClock().currentTimeMillis();
        // The comparison is strict, so an entry exactly at the expiry age still counts as live.
        return (currentMillis - measurement.getPrefs().lastRefreshTime.get()) > measurement.getConfig().getLong(null, SettingsRegistry.cacheExpiryMs);
    }

    public final boolean hasSession() {
        return measurement.getPrefs().lastRefreshTime.get() > 0;
    }

    /** Forgets the stored campaign. */
    public final void reset() {
        measurement.getPrefs().userProperty.set(null);
        measurement.getPrefs().lastRefreshTime.set(0L);
    }
}
