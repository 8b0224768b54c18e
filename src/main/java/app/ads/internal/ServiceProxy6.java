/*
 * Turns each AdListener call into a binder transaction on the remote object through ProxyBase,
 * using a fixed code per method: start 1, stop 2, pause 3, resume 4, setResultListener 5, release
 * 6, setLevel 7, destroy 8. These codes must match those the remote side dispatches on.
 */
package app.ads.internal;

import android.os.IBinder;
import android.os.Parcel;

import obfuse.NPStringFog;

public final class ServiceProxy6 extends ProxyBase implements AdListener {
	 
	public ServiceProxy6(IBinder iBinder) {
        super(iBinder, NPStringFog.decode(""));
    }

	@Override
    public final void setLevel(int levelInt) {
        Parcel parcel = obtainParcel();
        // The level is the only payload, so the receiver must read exactly one int.
        parcel.writeInt(levelInt);
        sendTransaction(7, parcel);
    }
	  
    @Override
    public final void start() {
        sendTransaction(1, obtainParcel());
    }

    @Override
    public final void stop() {
        sendTransaction(2, obtainParcel());
    }

    @Override
    public final void pause() {
        sendTransaction(3, obtainParcel());
    }

    @Override
    public final void setResultListener(ValueHolder resultHolder) {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeInterface(parcel, resultHolder);
        sendTransaction(5, parcel);
    }
    
    @Override
    public final void resume() {
        sendTransaction(4, obtainParcel());
    }

    @Override
    public final void release() {
        sendTransaction(6, obtainParcel());
    }
    
    @Override
    public final void destroy() {
        sendTransaction(8, obtainParcel());
    }
}
