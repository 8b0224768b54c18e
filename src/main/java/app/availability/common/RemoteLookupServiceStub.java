package app.availability.common;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.ads.internal.ParcelUtils;
import app.ads.internal.ProtoBase;
import app.ads.internal.ProxyBase;
import app.availability.LookupRequest;
import app.availability.ModuleRequest;
import app.availability.ModuleResponse;
import app.wrapper.ObjectWrapper;

/** The Binder side of the certificates module (calls 1 check, 2 default query, 3 alternate query, 4 ready). */
public abstract class RemoteLookupServiceStub extends ProtoBase implements RemoteLookupService {

    protected RemoteLookupServiceStub() {
        super(DESCRIPTOR);
    }

    public static RemoteLookupService asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof RemoteLookupService ? (RemoteLookupService) local : new Proxy(binder);
    }

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        try {
            switch (code) {
                case 1:
                    boolean ok = check(ParcelUtils.readParcelable(data, LookupRequest.CREATOR),
                            ObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    ParcelUtils.writeBoolean(reply, ok);
                    return true;
                case 2:
                case 3:
                    ModuleRequest request = ParcelUtils.readParcelable(data, ModuleRequest.CREATOR);
                    ModuleResponse response = code == 2 ? queryDefault(request) : queryAlternate(request);
                    reply.writeNoException();
                    ParcelUtils.writeParcelable(reply, response);
                    return true;
                case 4:
                    boolean ready = isReady();
                    reply.writeNoException();
                    ParcelUtils.writeBoolean(reply, ready);
                    return true;
                default:
                    return false;
            }
        } catch (RemoteException e) {
            reply.writeException(new IllegalStateException(e));
            return true;
        }
    }

    static final class Proxy extends ProxyBase implements RemoteLookupService {
        Proxy(IBinder remote) {
            super(remote, DESCRIPTOR);
        }

        @Override
        public boolean check(LookupRequest request, IInterface packageManager) {
            Parcel data = obtainData();
            ParcelUtils.writeParcelable(data, request);
            ParcelUtils.writeInterface(data, packageManager);
            Parcel reply = transactAndRead(1, data);
            boolean ok = ParcelUtils.readBoolean(reply);
            reply.recycle();
            return ok;
        }

        private ModuleResponse query(int code, ModuleRequest request) {
            Parcel data = obtainData();
            ParcelUtils.writeParcelable(data, request);
            Parcel reply = transactAndRead(code, data);
            ModuleResponse response = ParcelUtils.readParcelable(reply, ModuleResponse.CREATOR);
            reply.recycle();
            return response;
        }

        @Override
        public ModuleResponse queryDefault(ModuleRequest request) {
            return query(2, request);
        }

        @Override
        public ModuleResponse queryAlternate(ModuleRequest request) {
            return query(3, request);
        }

        @Override
        public boolean isReady() {
            Parcel reply = transactAndRead(4, obtainData());
            boolean ready = ParcelUtils.readBoolean(reply);
            reply.recycle();
            return ready;
        }
    }
}
