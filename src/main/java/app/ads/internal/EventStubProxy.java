/*
 * Client-side binder proxy; sendEvent writes the EventData into a parcel from obtainParcel and
 * sends it as transaction code 1.
 */
package app.ads.internal;

import android.os.IBinder;
import android.os.Parcel;

import obfuse.NPStringFog;

public final class EventStubProxy extends ProxyBase implements EventService {

  public EventStubProxy(final IBinder target) {
    super(target, NPStringFog.decode(""));
  }

  @Override
  public final void sendEvent(EventData eventData) {
    Parcel data = obtainParcel();
    ParcelUtils.writeTo(data, eventData);
    transact(1, data);
  }
}
