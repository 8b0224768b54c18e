/*
 * Wraps requests for one ad unit. The constructor sets the service's request builder with the
 * context and ad unit id, then keeps the ad manager built from it. Later load calls go through
 * that manager, with listeners bound to this task. Remote failures are logged rather than thrown.
 */
package app.ads.internal;

import android.content.Context;
import android.os.RemoteException;

import obfuse.NPStringFog;

public final class AdRequestTask implements AdRequestHandler {

  public final AdManager adManager;
  public final EventCallbacks callback;
  public final String adUnitId;
  public final long startTime;

  public AdRequestTask(long startTime, Context context, EventCallbacks callback, MobileAdsService svc, String adUnitId) {
    this.startTime = startTime;
    this.adUnitId = adUnitId;
    this.callback = callback;
    AdRequestBuilder requestBuilder = svc.getAdRequestBuilder();
    requestBuilder.setContext(context);
    requestBuilder.setAdUnitId(adUnitId);
    this.adManager = requestBuilder.build().createAdManager();
  }

  public static long getStartTime(AdRequestTask task) {
    return task.startTime;
  }

  public static EventCallbacks getCallback(AdRequestTask task) {
    return task.callback;
  }

  @Override
  public final void loadAd(AdRequestParcel request) {
    try {
      // A RemoteException here is logged and swallowed, so the caller gets no signal that the load
      // never started.
      this.adManager.loadAd(request, new AdLoadListener(this));
    } catch (RemoteException e) {
      LogUtil.logWarnAtCaller(NPStringFog.decode(""), e);
    }
  }

  @Override
  public final void loadRewardedAd() {
    try {
      // The listener is set before show, so events raised by show reach it.
      this.adManager.setRewardedAdListener( new RewardedAdListener(this));
      this.adManager.show(app.wrapper.ObjectHolder.wrap(null));
    } catch (RemoteException e) {
      LogUtil.logWarnAtCaller(NPStringFog.decode(""), e);
    }
  }

  @Override
  public final void onAdDismissed() { }

}
