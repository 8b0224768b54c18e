/*
 * Relays start, pause and end events to the PlaybackController reached through the wrapped ad's
 * ControllerProvider. Each callback looks the controller up again, so it does nothing when there
 * is no controller. A RemoteException from a notify call is logged as a warning and not rethrown.
 */
package app.ads.internal;

import android.os.RemoteException;

import ads.lifecycle.LifecycleCallbacks;
import obfuse.NPStringFog;

// Forwards lifecycle callbacks to the controller of the ad.
public final class AdLifecycleProxy extends LifecycleCallbacks {
  public final ControlledAd ad;

  public AdLifecycleProxy(ControlledAd ad) {
      this.ad = ad;
  }

  /**
   * Returns null both when the ad has no provider and when the remote lookup throws, so callers
   * can't tell the two cases apart.
   */
  public static PlaybackController getController(ControlledAd ad) {
    ControllerProvider controller = ad.getControllerProvider();
    if (controller == null) {
      return null;
    }

    try {
      return controller.getController();
    } catch (RemoteException e) {
      return null;
    }
  }

  @Override
  public void onStart() {
    PlaybackController ctrl = getController(ad);
    if (ctrl == null) {
      return;
    }

    try {
      ctrl.notifyStart();
    } catch (RemoteException e) {
      LogUtil.logWarnWithThrowable(NPStringFog.decode(""), e);
    }
  }

  @Override
  public void onPause() {
    PlaybackController ctrl = getController(ad);
    if (ctrl == null) {
      return;
    }

    try {
      ctrl.notifyPause();
    } catch (RemoteException e) {
      LogUtil.logWarnWithThrowable(NPStringFog.decode(""), e);
    }
  }

  @Override
  public void onEnd() {
    PlaybackController ctrl = getController(ad);
    if (ctrl == null) {
      return;
    }

    try {
      ctrl.notifyEnd();
    } catch (RemoteException e) {
      LogUtil.logWarnWithThrowable(NPStringFog.decode(""), e);
    }
  }
}
