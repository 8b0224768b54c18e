/*
 * Client-side proxy for the RemoteService interface. Each method obtains a parcel, writes its
 * arguments in declaration order and transacts with a fixed code, so the receiver must read them
 * in the same order. The calls that take no arguments (connect, disconnect and flush) send an
 * empty parcel with codes 17, 1 and 19.
 */
package app.remote.client;

import android.os.IBinder;
import android.os.Parcel;

import app.ads.internal.ParcelUtils;
import app.ads.internal.ProxyBase;
import app.remote.sdk.core.media.RequestOptions;
import app.remote.sdk.core.media.SessionOptions;

import obfuse.NPStringFog;

public final class ServiceProxy extends ProxyBase implements RemoteService {
    public ServiceProxy(IBinder binder) {
        super(binder, NPStringFog.decode(""));
    }

    @Override
    public final void requestSession(String appId) {
        Parcel p = obtainParcel();
        p.writeString(appId);
        transact(5, p);
    }

    @Override
    public final void configure(boolean firstFlag, double value, boolean secondFlag) {
        Parcel p = obtainParcel();
        // Booleans are written through ParcelUtils rather than a Parcel method, so the receiver
        // must read them with the matching ParcelUtils call.
        ParcelUtils.writeBoolean(p, firstFlag);
        p.writeDouble(value);
        ParcelUtils.writeBoolean(p, secondFlag);
        transact(8, p);
    }

    @Override
    public final void connect() { transact(17, obtainParcel()); }

    @Override
    public final void disconnect() { transact(1, obtainParcel()); }

    @Override
    public final void registerListener(ResultListener cb) {
        Parcel p = obtainParcel();
        // The listener is written as an interface reference rather than as data. CallbackHandler
        // implements ResultListener through CallbackStub, so it can be passed here.
        ParcelUtils.writeInterface(p, cb);
        transact(18, p);
    }

    @Override
    public final void flush() { transact(19, obtainParcel()); }

    @Override
    public final void attachCallbacks(String name, SessionOptions options) {
        Parcel p = obtainParcel();
        p.writeString(name);
        ParcelUtils.writeParcelable(p, options);
        transact(13, p);
    }

    @Override
    public final void removeSession(String sessionId) {
        Parcel p = obtainParcel();
        p.writeString(sessionId);
        transact(12, p);
    }

    @Override
    public final void closeSession(String sessionId) {
        Parcel p = obtainParcel();
        p.writeString(sessionId);
        transact(11, p);
    }

    @Override
    public final void sendRequest(String first, String second, RequestOptions req) {
        Parcel p = obtainParcel();
        p.writeString(first);
        p.writeString(second);
        ParcelUtils.writeParcelable(p, req);
        transact(14, p);
    }

    @Override
    public final void reportMetrics(double first, double second, boolean flag) {
        Parcel p = obtainParcel();
        p.writeDouble(first);
        p.writeDouble(second);
        ParcelUtils.writeBoolean(p, flag);
        transact(7, p);
    }

    @Override
    public final void reportEvent(String first, String second, long value) {
        Parcel p = obtainParcel();
        p.writeString(first);
        p.writeString(second);
        p.writeLong(value);
        transact(9, p);
    }

    @Override
    public final void reportEventWithDetail(String first, String second, long value, String detail) {
        Parcel p = obtainParcel();
        p.writeString(first);
        p.writeString(second);
        p.writeLong(value);
        p.writeString(detail);
        transact(15, p);
    }
}
