package app.ads.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The cache service over Binder, under the names that the cache's binder calls it by. Its stub is what the service
 * implements; its proxy is what a client in another process calls.
 */
public interface ServiceInterfaceRemote extends CacheService {
    String DESCRIPTOR = "app.ads.internal.CacheService";

    default CacheInfo getCacheInfo(CacheEntry request) throws RemoteException {
        return fetch(request);
    }

    default CacheInfo getCacheInfoCompat(CacheEntry request) throws RemoteException {
        return fetchCached(request);
    }

    static ServiceInterfaceRemote asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof ServiceInterfaceRemote ? (ServiceInterfaceRemote) local : new Proxy(binder);
    }

    abstract class Stub extends ProtoBase implements ServiceInterfaceRemote {
        public Stub() {
            super(DESCRIPTOR);
        }

        @Override
        public boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) {
            if (code < 1 || code > 3) {
                return false;
            }
            CacheEntry request = ParcelUtils.readParcelable(data, CacheEntry.CREATOR);
            try {
                if (code == 3) {
                    long count = getCacheCount(request);
                    reply.writeNoException();
                    reply.writeLong(count);
                } else {
                    CacheInfo info = code == 1 ? fetch(request) : fetchCached(request);
                    reply.writeNoException();
                    ParcelUtils.writeParcelable(reply, info);
                }
            } catch (RemoteException e) {
                reply.writeException(new IllegalStateException(e));
            }
            return true;
        }
    }

    final class Proxy extends ProxyBase implements ServiceInterfaceRemote {
        Proxy(IBinder remote) {
            super(remote, DESCRIPTOR);
        }

        private Parcel call(int code, CacheEntry request) {
            Parcel data = obtainParcel();
            ParcelUtils.writeParcelable(data, request);
            return transact(code, data);
        }

        private CacheInfo info(int code, CacheEntry request) {
            Parcel reply = call(code, request);
            CacheInfo info = ParcelUtils.readParcelable(reply, CacheInfo.CREATOR);
            reply.recycle();
            return info;
        }

        @Override
        public CacheInfo fetch(CacheEntry request) {
            return info(1, request);
        }

        @Override
        public CacheInfo fetchCached(CacheEntry request) {
            return info(2, request);
        }

        @Override
        public long getCacheCount(CacheEntry request) {
            Parcel reply = call(3, request);
            long count = reply.readLong();
            reply.recycle();
            return count;
        }
    }
}
