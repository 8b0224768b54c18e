package app.ads.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The services app's cache of ad media: it fetches the cached copy of a URL, or only an already cached one. Its Binder
 * stub is what the service implements; its proxy is what a client in another process calls.
 */
public interface CacheService extends IInterface {
    String DESCRIPTOR = "app.ads.internal.CacheService";

    CacheInfo fetch(CacheEntry request) throws RemoteException;

    CacheInfo fetchCached(CacheEntry request) throws RemoteException;

    static CacheService asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof CacheService ? (CacheService) local : new Proxy(binder);
    }

    abstract class Stub extends ProtoBase implements CacheService {
        public Stub() {
            super(DESCRIPTOR);
        }

        @Override
        public boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) {
            CacheEntry request = ParcelUtils.readParcelable(data, CacheEntry.CREATOR);
            try {
                CacheInfo info = code == 1 ? fetch(request) : code == 2 ? fetchCached(request) : null;
                if (info == null) {
                    return false;
                }
                reply.writeNoException();
                ParcelUtils.writeParcelable(reply, info);
            } catch (RemoteException e) {
                reply.writeException(new IllegalStateException(e));
            }
            return true;
        }
    }

    final class Proxy extends ProxyBase implements CacheService {
        Proxy(IBinder remote) {
            super(remote, DESCRIPTOR);
        }

        private CacheInfo call(int code, CacheEntry request) {
            Parcel data = obtainParcel();
            ParcelUtils.writeParcelable(data, request);
            Parcel reply = transact(code, data);
            CacheInfo info = ParcelUtils.readParcelable(reply, CacheInfo.CREATOR);
            reply.recycle();
            return info;
        }

        @Override
        public CacheInfo fetch(CacheEntry request) {
            return call(1, request);
        }

        @Override
        public CacheInfo fetchCached(CacheEntry request) {
            return call(2, request);
        }
    }
}
