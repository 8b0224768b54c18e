/*
 * Adapts a full-screen ad to a remote loader. The constructor gets the loader for the ad unit from
 * the client factory, and show, load and response-info calls are passed on to that loader. A call
 * is skipped when the loader is null. A RemoteException from the remote side is logged and not
 * rethrown, so callers never see it. show puts the caller's listener into the shared
 * ListenerHolder before giving that holder to the loader, so the holder has the listener before
 * the loader can fire show events.
 */
package app.ads.internal;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import app.wrapper.ObjectWrapper;
import app.sdk.AdShowListener;
import app.sdk.ResponseInfo;
import app.sdk.fullscreen.FullScreenAd;
import app.sdk.fullscreen.FullScreenAdLoadCallback;
import obfuse.NPStringFog;

public final class AdLoaderWrapper extends FullScreenAd {
  public final Context context;
  public final String adUnitId;
  public final BannerAdManager2 remoteLoader;
  public final ListenerHolder adListener;

  public AdLoaderWrapper(Context context, String adUnitId) {
    // Only the application context is kept, so the wrapper does not hold an Activity. The factory
    // still receives the context that was passed in.
    this.context = context.getApplicationContext();
    this.adUnitId = adUnitId;
    this.remoteLoader =
        AdsClientFactory.getInstance().createLoader(context, adUnitId, new AdRequestParams());
    this.adListener = new ListenerHolder();
  }

  @Override
  public final void show(Activity activity, AdShowListener listener) {
    this.adListener.setShowListener(listener);
    // A null activity is only logged. The call still goes on, and null is wrapped and handed to
    // the loader.
    if (activity == null) {
      LogUtil.logWarn(NPStringFog.decode(""));
    }
    try {
      if (remoteLoader != null) {
        remoteLoader.setListener(adListener);
        remoteLoader.show(ObjectWrapper.wrap(activity));
      }
    } catch (RemoteException e) {
      LogUtil.logWarnAtCaller(NPStringFog.decode(""), e);
    }
  }

  @Override
  public final ResponseInfo getResponseInfo() {
    AdResponseInfo remoteResponseInfo = null;
    try {
      if (remoteLoader != null) {
        remoteResponseInfo = remoteLoader.getResponseInfo();
      }
    } catch (RemoteException e) {
      LogUtil.logWarnAtCaller(NPStringFog.decode(""), e);
    }
    // When the loader is null or the remote call fails, ResponseInfo is created from null.
    return ResponseInfo.create(remoteResponseInfo);
  }

  public final void loadAd(AdConfig4 adConfig, FullScreenAdLoadCallback listener) {
    try {
      if (remoteLoader != null) {
        // The config is turned into a request using the application context. The load callback is
        // wrapped together with this wrapper, so the wrapper can be reached from the result.
        remoteLoader.load(
            AdRequestConverter.INSTANCE.convert(context, adConfig),
            new ListenerWrapper(listener, this));
      }
    } catch (RemoteException remoteException) {
      LogUtil.logWarnAtCaller(NPStringFog.decode(""), remoteException);
    }
  }
}
