/*
 * Supplies the advertising id and its limit-ad-tracking flag, keeping one fetched result in
 * instance fields until a configured timeout passes. Both the pair and the hashed form come from
 * fetchAdvertisingIdInfo, which must run on the worker thread. getAdvertisingIdInfo can return a
 * fixed id instead when a config flag is on and the cache entry forbids the id.
 */
package app.analytics.internal;

import android.util.Pair;

import app.ads.identifier.AdIdFetcher;
import app.config.flags.ExperimentHelper;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Locale;

import obfuse.NPStringFog;

public final class AdvertisingIdProvider extends InitializableComponent {
    /**
     * After any fetch attempt this is non-null, because every failure path falls back to the fixed
     * default.
     */
    public String advertisingId;
    public boolean limitAdTracking;
    public long expiryTime;

    public AdvertisingIdProvider(AnalyticsService analyticsService) {
        super(analyticsService);
    }

    @Override
    public final boolean performInitialize() {
        return false;
    }

    public final Pair<String, Boolean> getAdvertisingIdInfo(String packageName, CacheEntry entry) {
        ExperimentHelper.ensureLoaded();
        return (!this.manager.getConfig().getBoolean(null, SettingsRegistry.previewEnabled) || entry.isAdIdAllowed()) ? fetchAdvertisingIdInfo(packageName) : new Pair<>(NPStringFog.decode(""), Boolean.valueOf(false));
    }

    @Deprecated
    public final Pair<String, Boolean> fetchAdvertisingIdInfo(String packageName) {
        String defaultId = NPStringFog.decode("");
        assertOnWorkerThread();
        long now = this.manager.getClock().now();
        String cachedId = this.advertisingId;
        // Cache hit: with expiryTime 31000 and now 30999 the stored pair is returned without
        // fetching.
        if (cachedId != null && now < this.expiryTime) {
            return new Pair<>(cachedId, Boolean.valueOf(this.limitAdTracking));
        }
        // Expiry is set before the fetch, so a failed fetch is also kept for the whole timeout;
        // now 1000 and a timeout of 30000 mean no refetch before 31000.
        this.expiryTime = now + this.manager.getConfig().getLong(packageName, SettingsRegistry.cacheTimeoutMs);
        AdIdFetcher.setFetching(true);
        try {
            AdIdFetcher.Result info = AdIdFetcher.fetch(this.manager.getContext());
            // A null result leaves any earlier id and flag in place.
            if (info != null) {
                this.advertisingId = info.getId();
                this.limitAdTracking = info.isTrackingLimited();
            }
            if (this.advertisingId == null) {
                this.advertisingId = defaultId;
            }
        } catch (Exception e) {
            this.manager.getLogger().debug().log(NPStringFog.decode(""), e);
            // On failure the id resets but limitAdTracking keeps its last value.
            this.advertisingId = defaultId;
        }
        AdIdFetcher.setFetching(false);
        return new Pair<>(this.advertisingId, Boolean.valueOf(this.limitAdTracking));
    }

    @Deprecated
    public final String getHashedAdvertisingId(String packageName) {
        assertOnWorkerThread();
        String first = (String) fetchAdvertisingIdInfo(packageName).first;
        MessageDigest digest = EventBuilder.getMessageDigest();
        if (digest == null) {
            return null;
        }
        // Signum 1 reads the digest bytes as a non-negative magnitude, so the formatted number
        // carries no minus sign.
        return String.format(Locale.US, NPStringFog.decode(""), new Object[]{new BigInteger(1, digest.digest(first.getBytes()))});
    }

    public final String getId(String packageName) {
        return getHashedAdvertisingId(packageName);
    }

    public final Pair<String, Boolean> getIdentifier(String packageName, CacheEntry entry) {
        return getAdvertisingIdInfo(packageName, entry);
    }
}
