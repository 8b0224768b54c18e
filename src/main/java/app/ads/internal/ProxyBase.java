package app.ads.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base of the client-side Binder proxies: a request Parcel that starts with the interface token, a transaction on
 * the remote Binder, and the reply with its exception header read. The proxies call its members under several names.
 * A remote failure is thrown as the RemoteException it is, without a throws clause, as the proxies declare none.
 */
public class ProxyBase implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected ProxyBase(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    protected final Parcel obtainData() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    protected final Parcel obtainParcel() {
        return obtainData();
    }

    protected final Parcel obtainRequestParcel() {
        return obtainData();
    }

    protected final Parcel createParcel() {
        return obtainData();
    }

    protected final Parcel newParcel() {
        return obtainData();
    }

    /** Sends the request and returns the reply, its exception header read; the request is recycled. */
    protected final Parcel transactAndRead(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw ProxyBase.<RuntimeException>rethrow(e);
        } finally {
            data.recycle();
        }
    }

    protected final Parcel transact(int code, Parcel data) {
        return transactAndRead(code, data);
    }

    protected final Parcel transactForResult(int code, Parcel data) {
        return transactAndRead(code, data);
    }

    protected final Parcel transactForReply(int code, Parcel data) {
        return transactAndRead(code, data);
    }

    protected final Parcel transactWithReply(int code, Parcel data) {
        return transactAndRead(code, data);
    }

    protected final Parcel sendTransaction(int code, Parcel data) {
        return transactAndRead(code, data);
    }

    protected final Parcel sendTransactionForReply(int code, Parcel data) {
        return transactAndRead(code, data);
    }

    protected final Parcel invokeRemote(int code, Parcel data) {
        return transactAndRead(code, data);
    }

    /** Sends the request, reads the reply's exception header and recycles the reply. */
    protected final void transactAndRecycle(int code, Parcel data) {
        transactAndRead(code, data).recycle();
    }

    protected final void transactNoResult(int code, Parcel data) {
        transactAndRecycle(code, data);
    }

    protected final void call(int code, Parcel data) {
        transactAndRecycle(code, data);
    }

    /** Sends the request one-way: no reply. */
    protected final void transactOneway(int code, Parcel data) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw ProxyBase.<RuntimeException>rethrow(e);
        } finally {
            data.recycle();
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Exception> E rethrow(Exception e) throws E {
        throw (E) e;
    }
}
