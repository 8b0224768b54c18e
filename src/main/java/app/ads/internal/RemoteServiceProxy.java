/*
 * Forwards lifecycle calls to a remote service over binder, each as one transaction with a fixed
 * code, from 1 for init to 8 for setListener. Only setState and setListener write arguments: an
 * int and a typed AdError. Every other call sends an empty request.
 */
package app.ads.internal;

import android.os.IBinder;
import android.os.Parcel;

import obfuse.NPStringFog;

public final class RemoteServiceProxy extends ProxyBase implements ServiceInterface {
  public RemoteServiceProxy(IBinder iBinder) {
     super(iBinder, NPStringFog.decode(""));
  }

  @Override
  public final void setState(int state) {
    Parcel obtain = obtainData();
    obtain.writeInt(state);
    transactAndRecycle(2, obtain);
  }

  @Override
  public final void start() {
    transactAndRecycle(3, obtainData());
  }

  @Override
  public final void stop() {
     transactAndRecycle(4, obtainData());
  }

  @Override
  public final void pause() {
     transactAndRecycle(5, obtainData());
  }

  @Override
  public final void setListener(AdError adError) {
    Parcel obtain = obtainData();
    // The AdError is written as a typed object, so the remote side must read it with the matching
    // typed-object reader.
    ParcelUtils.writeTypedObject(obtain, adError);
    transactAndRecycle(8, obtain);
  }

  @Override
  public final void destroy() {
    transactAndRecycle(7, obtainData());
  }

  @Override
  public final void init() {
     transactAndRecycle(1, obtainData());
  }

  @Override
  public final void resume() {
    transactAndRecycle(6, obtainData());
  }
}
