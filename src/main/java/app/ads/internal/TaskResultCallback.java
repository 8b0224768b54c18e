/*
 * Handles the outcome of an AdLoadTask by clearing its pending state under the task's lock and
 * passing the result on to an AdLoadCallback. On failure it maps the throwable to an AdError,
 * using the current component when there is one. It then informs the matching load listener,
 * reports the error and calls onLoadError. On success it may attach the task's listener to the
 * ad's events before calling onLoadSuccess.
 */
package app.ads.internal;

import obfuse.NPStringFog;

public final class TaskResultCallback implements TaskCallback {

  public final AdLoadTask loader;
  public final AdLoadCallback callback;
  public final LoadRequest request;

  public TaskResultCallback(AdLoadTask loader, AdLoadCallback callback, LoadRequest request) {
    this.loader = loader;
    this.callback = callback;
    this.request = request;
  }

  @Override
  public final void onFailure(Throwable throwable) {
    // Read before taking the lock, so the branch chosen below reflects the component at this
    // moment.
    AdComponent component = (AdComponent) AdLoadTask.componentHolder(loader).current();

    AdError info = component == null ? ErrorMapper.fromThrowableWithOptions(throwable, null) : component.helper().mapError(throwable);

    synchronized (loader) {
      AdLoadTask.setPending(loader, null);

      if (component != null) {
        component.loadListener().onLoadFailed(info);

        // When the flag is on, a FailureNotifier is also queued on the task's executor instead of
        // running here.
        if (Config.current().read(Flags.notifyListeners).booleanValue()) {
          AdLoadTask.executor(loader).execute(new FailureNotifier(this, info));
        }
      } else {
        // With no current component, the task's own listener is told, and a component built from
        // the request is used only to release its tracker.
        AdLoadTask.loadListener(loader).onLoadFailed(info);

        ((AdComponent) AdLoadTask.componentBuilder(loader, request).build()).helper().tracker().release();
      }
      ErrorReporter.report(info.code, throwable, NPStringFog.decode(""));
      callback.onLoadError();
    }
  }

  @Override
  public final void onSuccess(Object t) {
    LoadedAd ad = (LoadedAd) t;
    synchronized (loader) {
      AdLoadTask.setPending(loader, null);
      if (Config.current().read(Flags.notifyListeners).booleanValue()) {
        ad.events().addListener(AdLoadTask.loadListener(loader));
      }
      callback.onLoadSuccess(ad);
    }
  }
}
