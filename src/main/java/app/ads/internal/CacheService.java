package app.ads.internal;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The services app's cache of ad media: it answers the cached copy of a URL. Its first API fetches; its second fetches
 * only what it already holds, and tells the size of a held copy.
 */
public interface CacheService extends IInterface {
    CacheInfo fetch(CacheEntry request) throws RemoteException;

    CacheInfo fetchCached(CacheEntry request) throws RemoteException;

    /** The size of the held copy, -1 when there is none. */
    long getCacheCount(CacheEntry request) throws RemoteException;
}
