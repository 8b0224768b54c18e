/*
 * Turns an IBinder into a ConfigServiceProxy. A null binder yields null. A local interface that is
 * already a ConfigServiceProxy is returned as is. Any other binder is wrapped in a new proxy.
 */
package app.ads.internal;

import android.os.IBinder;
import android.os.IInterface;

import app.ads.remote.ConfigStore;

import obfuse.NPStringFog;

public final class InterfaceFactory extends ConfigStore {

  public InterfaceFactory() {
    super(NPStringFog.decode(""));
  }

  @Override
  public final Object asInterface(final IBinder obj) {
    if (obj == null) {
      return null;
    }
    final IInterface iInterface = obj.queryLocalInterface(NPStringFog.decode(""));
    return iInterface instanceof ConfigServiceProxy
        ? (ConfigServiceProxy) iInterface
        : new ConfigServiceProxy(obj);
  }
}
