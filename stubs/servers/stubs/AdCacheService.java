// Stand-in for the services app's cache of ad media, a service of a host that cannot be had here. It keeps copies of
// URLs in files, each stored at a time and expiring after its lifetime, and answers the ad SDK's cache client
// (app.ads.internal.ServiceClient) over a local Binder, bound by the client's action in the services package.
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.ParcelFileDescriptor;

import app.ads.internal.CacheEntry;
import app.ads.internal.CacheInfo;
import app.ads.internal.ServiceInterfaceRemote;
import app.ads.internal.ServiceClient;
import app.availability.AvailabilityUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class AdCacheService extends ServiceInterfaceRemote.Stub {
    private final File folder;
    private final Map<String, long[]> stored = new HashMap<>();

    private AdCacheService(File folder) {
        this.folder = folder;
        folder.mkdirs();
    }

    /** Offers the cache to the app's clients; the services app itself is installed by {@link ServicesApp#install}. */
    public static AdCacheService install(Context context) {
        AdCacheService service = new AdCacheService(new File(context.getCacheDir(), "services-ad-cache"));
        shadowOf((Application) context.getApplicationContext()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(ServiceClient.ACTION).setPackage(AvailabilityUtils.SERVICES_PACKAGE),
                new ComponentName(AvailabilityUtils.SERVICES_PACKAGE, AdCacheService.class.getName()), service);
        return service;
    }

    /** Keeps a copy of the URL's bytes, stored now and expiring after the lifetime. */
    public synchronized void store(String url, byte[] data, long lifetimeMs) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file(url))) {
            out.write(data);
        }
        long now = System.currentTimeMillis();
        stored.put(url, new long[] {data.length, now, now + lifetimeMs});
    }

    private File file(String url) {
        return new File(folder, Integer.toHexString(url.hashCode()));
    }

    @Override
    public synchronized CacheInfo fetch(CacheEntry request) {
        long[] copy = stored.get(request.url);
        if (copy == null) {
            return new CacheInfo();
        }
        try {
            return new CacheInfo(ParcelFileDescriptor.open(file(request.url), ParcelFileDescriptor.MODE_READ_ONLY),
                    copy[0], copy[1], copy[2], CacheInfo.FROM_CACHE);
        } catch (FileNotFoundException e) {
            return new CacheInfo();
        }
    }

    @Override
    public CacheInfo fetchCached(CacheEntry request) {
        return fetch(request);
    }

    @Override
    public synchronized long getCacheCount(CacheEntry request) {
        long[] copy = stored.get(request.url);
        return copy == null ? -1 : copy[0];
    }
}
