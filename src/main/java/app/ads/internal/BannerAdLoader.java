/*
 * Builds and starts ad loads that render into a FrameLayout owned by the loader, reusing one
 * AdBuilder for every request. loadAd validates its input and fills the builder. It then assembles
 * an AdComponent from request, listener, event, adapter, view and container modules, starts the
 * load and stores the future in pendingFuture. AdLoadCallback2 receives the result on the
 * executor. isLoading reads pendingFuture, so a further loadAd is refused until that future is
 * done or clearFuture resets it.
 */
package app.ads.internal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.util.concurrent.Executor;

import ads.webview.AppUtils;
import ads.webview.helper.WebViewHelper;
import obfuse.NPStringFog;

/**
 * Loads ads into its own frame container and tracks the pending load.
 */
public final class BannerAdLoader implements AdContentLoader<BaseAdView> {
  public final MobileAdsService adConfig;

  /**
   * Future of the last load started; non-null and not done means a load is in progress.
   */
  public ConvertedResponse<BaseAdView> pendingFuture;
  public final Executor executor;

  public final ListenerRelay loadListener;
  public final ViewGroup container;
    public final Context context;

  public final AdLifecycleListener adListener;
  public final AdBuilder requestBuilder;
  /**
   * Set through setListener and read each time a load is built, so a change affects only later
   * loads.
   */
  public AdEventListener listener;
  public final ViewEventBridge viewBridge;

  public BannerAdLoader(Context context, Executor executor, AdSizeParcel sizeParcel,
      MobileAdsService adConfig, AdLifecycleListener adListener,
      ListenerRelay loadListener, AdBuilder requestBuilder) {
        this.context = context;
        this.executor = executor;
        this.adConfig = adConfig;
        // Taken from adConfig once at construction; sendEvent and requestRefresh both go through
        // it.
        this.viewBridge = adConfig.getCacheStore();
        this.container = new FrameLayout(context);
        this.requestBuilder = requestBuilder;
        this.loadListener = loadListener;
        this.adListener = adListener;
        // The ad size is set once here and reused by every later load; the restricted check in
        // loadAd reads it back from the builder.
        requestBuilder.setAdSize(sizeParcel);
    }

  /**
   * Resets pendingFuture so isLoading turns false; the future argument is ignored and the result
   * is always null.
   */
  public static ConvertedResponse clearFuture(BannerAdLoader loader, ConvertedResponse future) {
    loader.pendingFuture = null;
    return null;
  }

  public static ViewGroup getContainer(BannerAdLoader loader) {
    return loader.container;
  }

  public static ListenerRelay getLoadListener(BannerAdLoader loader) {
    return loader.loadListener;
  }

  public static AdLifecycleListener getAdListener(BannerAdLoader loader) {
    return loader.adListener;
  }

  public static Executor getExecutor(BannerAdLoader loader) {
    return loader.executor;
  }

  public static ViewEventBridge getViewBridge(BannerAdLoader loader) {
    return loader.viewBridge;
  }

  public final ViewGroup getAdView() {
    return this.container;
  }

  @Override
  public final boolean loadAd(AdRequestParcel requestParcel, String adUnitId, AdLoadContext loadContext, LoadResultListener<? super BaseAdView> listener) {
    if (adUnitId == null) {
      LogUtil.logError(NPStringFog.decode(""));
      // With no ad unit id, error 6 is delivered later on the executor rather than on the calling
      // thread, and no load starts.
      this.executor.execute(() -> this.adListener.onError(ErrorMapper.buildError(6, null, null)));

      return false;
    }

    // A load that is still running makes this call return false without notifying any listener.
    if (isLoading()) {
      return false;
    }

    ConfigFlag<Boolean> enableTFUA = ConfigFlags.SET_CONSENT_FROM_REQUEST;

    // The consent store is set to true only when the flag is on and the request asked for consent;
    // it is never set back to false here.
    if (Config.getConfig().getValue(enableTFUA).booleanValue()) {
      if (requestParcel.consentRequested) {
        this.adConfig.getConsentStore().setValue(true);
      }
    }

    AdBuilder builder = this.requestBuilder;

    // The builder is shared across calls, so these setters overwrite the unit id and request of
    // any earlier load.
    builder.setAdUnitId(adUnitId);

    builder.setRequest(requestParcel);

    AdRequestConfig request = builder.build();

    // Unlike the missing-unit case, error 7 is sent synchronously on the calling thread, and only
    // if adListener is non-null; false is returned either way.
    if (FlagDefaults.BLOCK_RESTRICTED.value().booleanValue()) {
      if (this.requestBuilder.getAdSize().restricted) {
        AdLifecycleListener adListener = this.adListener;
        if (adListener != null) {
          int errorCode = 7;

          adListener.onError(ErrorMapper.buildError(errorCode, null, null));
        }
        return false;
      }
    }

    AdComponentBuilder loadPlan;

    ConfigFlag<Boolean> partialV2Ref = ConfigFlags.REDUCED_LISTENER_SET;

    ContainerModule renderer;

    // With the reduced set, only the load and failure callbacks of adListener are registered. The
    // other branch also wires event, click, impression, open, close and app-event callbacks, and
    // it is the only one that registers loadListener.
    if (Config.getConfig().getValue(partialV2Ref).booleanValue()) {

      loadPlan = this.adConfig.getIdentity();
      RequestModuleBuilder identityManager = new RequestModuleBuilder();
      identityManager.setContext(this.context);
      identityManager.setRequestConfig(request);
      loadPlan.setRequestModule(identityManager.build());

      ListenerModuleBuilder loadAdapter = new ListenerModuleBuilder();
      loadAdapter.addLoadListener(this.adListener, this.executor);

      loadAdapter.addFailureListener(this.adListener, this.executor);

      loadPlan.setListenerModule(loadAdapter.build());

      loadPlan.setEventModule(new AdEventModule(this.listener));

      AdapterModule newContainer = new AdapterModule(DefaultAdapterProvider.INSTANCE, null);
      loadPlan.setAdapterModule(newContainer);

      ViewModule markewrt = new ViewModule(this.viewBridge);
      loadPlan.setViewModule(markewrt);

      renderer = new ContainerModule(this.container);
    } else {

      loadPlan = this.adConfig.getIdentity();
      RequestModuleBuilder identityManager = new RequestModuleBuilder();
      identityManager.setContext(this.context);
      identityManager.setRequestConfig(request);
      loadPlan.setRequestModule(identityManager.build());

      ListenerModuleBuilder loadAdapter = new ListenerModuleBuilder();
      loadAdapter.addLoadListener(this.adListener, this.executor);

      loadAdapter.addEventListener(this.adListener, this.executor);

      loadAdapter.addEventListener(this.loadListener, this.executor);

      loadAdapter.addClickListener(this.adListener, this.executor);

      loadAdapter.addImpressionListener(this.adListener, this.executor);

      loadAdapter.addOpenListener(this.adListener, this.executor);

      loadAdapter.addCloseListener(this.adListener, this.executor);

      loadAdapter.addFailureListener(this.adListener, this.executor);

      loadAdapter.addAppEventListener(this.adListener, this.executor);

      loadPlan.setListenerModule(loadAdapter.build());

      loadPlan.setEventModule(new AdEventModule(this.listener));

      AdapterModule newContainer = new AdapterModule(DefaultAdapterProvider.INSTANCE, null);
      loadPlan.setAdapterModule(newContainer);

      ViewModule markewrt = new ViewModule(this.viewBridge);
      loadPlan.setViewModule(markewrt);

      renderer = new ContainerModule(this.container);
    }

    loadPlan.setContainerModule(renderer);

    AdComponent finalConfig = loadPlan.build();

    CompletionHandler<BaseAdView> handler = finalConfig.getLoader();

    ConvertedResponse<BaseAdView> future = handler.load(handler.createRequest());

    // Stored before the callback is added. A true result only means the load started; its outcome
    // reaches AdLoadCallback2 together with the caller's listener.
    this.pendingFuture = future;
    ResponseFactory.addCallback(future, new AdLoadCallback2(this, listener, finalConfig), this.executor);

    return true;
  }

  public final void setListener(AdEventListener eventListener) {
    this.listener = eventListener;
  }

  public final void setCallback(LoadDelegate callback) {
    this.loadListener.setDelegate(callback);
  }

  public final AdBuilder getRequestBuilder() {
    return this.requestBuilder;
  }

  public final boolean isViewAttached() {
    ViewParent parent = this.container.getParent();

    // A container with no parent, or whose parent is not a View, counts as not attached.
    if (!(parent instanceof View)) {
      return false;
    }

    View view = (View) parent;

    AppUtils.ensureInitialized();

    return WebViewHelper.isViewVisibleInContext(view, view.getContext());
  }

  public final void sendEvent(ViewEventListener eventListener) {
    this.viewBridge.addListener(eventListener, this.executor);
  }

  @Override
  public final boolean isLoading() {
    ConvertedResponse<?> future = this.pendingFuture;
    return future != null && !future.isDone();
  }

  public final void requestRefresh() {
    // The value 60 is fixed; callers cannot choose it.
    this.viewBridge.scheduleRefresh(60);
  }
}
