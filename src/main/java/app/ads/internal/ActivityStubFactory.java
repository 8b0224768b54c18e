/*
 * Obtains a per-Activity overlay manager from a remote creator service reached through
 * ConfigStore. wrapBinder turns a raw IBinder into an ActivityOverlayCreator.
 * getOverlayForActivity asks that creator for an overlay binder for the wrapped Activity and
 * converts the binder the same way into an AppOpenAdManager. RemoteException and
 * ConfigStore.LoadException are logged and turn into a null result.
 */
package app.ads.internal;

import android.app.Activity;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import app.ads.remote.ConfigStore;
import app.wrapper.ObjectWrapper;
import obfuse.NPStringFog;

public final class ActivityStubFactory extends ConfigStore {

  public ActivityStubFactory() {
    super(NPStringFog.decode(""));
  }

  @Override
  public final Object wrapBinder(IBinder iBinder) {
    ActivityOverlayCreator creator;
    if (iBinder == null) {
      creator = null;
    } else {
      IInterface local = iBinder.queryLocalInterface(NPStringFog.decode(""));
      // A local interface means the binder lives in this process, so it is used directly;
      // otherwise calls go through a new proxy.
      creator = local instanceof ActivityOverlayCreator ? (ActivityOverlayCreator) local : new ActivityOverlayCreator(iBinder);
    }
    return creator;
  }

  public final AppOpenAdManager getOverlayForActivity(Activity activity) {
    String tag = NPStringFog.decode("");
    try {
      AppOpenAdManager manager = null;
      ObjectWrapper wrapped = ObjectWrapper.wrap(activity);
      IBinder binder = ((ActivityOverlayCreator) getRemoteInterface(activity)).createOverlay(wrapped);
      // A null binder leaves manager null, so callers of getOverlayForActivity and createFor must
      // handle a null overlay.
      if (binder != null) {
        IInterface local = binder.queryLocalInterface(NPStringFog.decode(""));
        manager = local instanceof AppOpenAdManager ? (AppOpenAdManager) local : new BinderProxy(binder);
      }
      return manager;
    } catch (RemoteException e) {
      LogUtil.logWarnWithThrowable(tag, e);
      return null;
    } catch (ConfigStore.LoadException e) {
      LogUtil.logWarnWithThrowable(tag, e);
      return null;
    }
  }

  public final AppOpenAdManager createFor(Activity activity) {
    return getOverlayForActivity(activity);
  }
}
