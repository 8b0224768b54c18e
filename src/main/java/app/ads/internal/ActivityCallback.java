/*
 * Supplies the three loading paths RemoteLoader expects for one activity: a remote-service load
 * that wraps the activity, a local load through the owner's video options, and a fallback that
 * sends a debug event and yields null.
 */
package app.ads.internal;

import android.app.Activity;

import app.wrapper.ObjectWrapper;
import obfuse.NPStringFog;

public final class ActivityCallback extends RemoteLoader {
  public final AdLoaderFactory owner;
  public final Activity activity;
  
  public ActivityCallback(AdLoaderFactory owner, Activity activity) {
    super();
    this.owner = owner;
    this.activity = activity;
  }

  @Override
  public final Object createFallback() {
    AdLoaderFactory.sendDebugEvent(activity, NPStringFog.decode(""));
    return null;
  }

  @Override
  public final Object loadRemote() {
    return AdLoaderFactory.getVideoOptions(owner).createFor(activity);
  }

  @Override
  public final Object loadFromRemote(AdManagerApi service) {
    return service.createFromWrapper(ObjectWrapper.wrap(activity));
  }
}
