/*
 * Binder proxy; sendMessage writes the string into a parcel from obtainParcel and sends it as
 * transaction code 1.
 */
package app.ads.internal;

import android.os.IBinder;
import android.os.Parcel;

import obfuse.NPStringFog;

public final class NotifierProxy extends ProxyBase implements RemoteService {

  public NotifierProxy(final IBinder target) {
    super(target, NPStringFog.decode(""));
  }

  @Override
  public final void sendMessage(String msg) {
    Parcel parcel = obtainParcel();
    parcel.writeString(msg);
    transact(1, parcel);
  }
}
