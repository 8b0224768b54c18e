/*
 * Starts one ad load and reports its outcome through callbacks. Two early checks can fail the
 * load: missing metadata without debug info, or a null ad unit. Neither throws; each posts a
 * failure to the config's callbacks on the service executor and returns false. Otherwise loadAd
 * records the ad unit and applies test-mode settings. It then builds a request config and
 * assembles a pipeline from that config, the shared executors and the environment. The pipeline's
 * converted future runs in a LoadTask that reports to a ResponseCallback.
 */
package app.ads.internal;

import app.availability.common.Preconditions;
import android.content.Context;

import ads.webview.AppUtils;
import ads.webview.helper.WebViewHelper;

import java.util.concurrent.ScheduledExecutorService;

import obfuse.NPStringFog;

public final class AdLoader implements AdLoadable<AdResponse> {

  public final MobileAdsService executors;
  public final Context context;
  public final AdContext config;
  /**
   * Replaced by each successful loadAd and read by isLoading, so only the most recent task is
   * tracked; nothing here stops an earlier one.
   */
  public LoadTask activeRequest;
  public final AdBuilder requestBuilder;
  /** The ad unit of the last load, by which reports name the loader; whether its ad shows. */
  public String loaderId;
  public boolean active;

  public AdLoader(
      final MobileAdsService executors,
      final Context context,
      final AdContext config,
      final AdBuilder requestBuilder) {
    this.executors = executors;
    this.context = context;
    this.config = config;
    this.requestBuilder = requestBuilder;
    // Gives the builder the context's request config once, so each build() in loadAd starts from
    // it.
    requestBuilder.setRequestConfig(config.getRequestConfig());
  }

  public final String getLoaderId() {
    return loaderId;
  }

  public final void setActive(boolean active) {
    this.active = active;
  }

  public static AdContext getConfig(final AdLoader loader) {
    return loader.config;
  }

  public static MobileAdsService getExecutors(final AdLoader loader) {
    return loader.executors;
  }

  @Override
  public final boolean isLoading() {
    // Read once into a local so the null check and isRunning act on the same task, even if another
    // load replaces the field meanwhile.
    LoadTask task = activeRequest;
    return task != null && task.isRunning();
  }

  @Override
  public final boolean loadAd(
      final AdRequestParcel adRequestParcel,
      final String adUnitId,
      final AdLoadContext request,
      final AdLoadCallback<? super AdResponse> callback) {
    AppUtils.ensureInitialized();
    // Fails with code 4 when WebViewHelper reports missing metadata, unless the parcel carries
    // debug info.
    if (WebViewHelper.isMetaDataMissing(context)
        && adRequestParcel.debugInfo == null) {
      LogUtil.logError(NPStringFog.decode(""));
      // The failure goes through the executor instead of being thrown; the caller sees only the
      // false return, and the callbacks see the error.
      executors
          .getExecutor()
          .execute(
              () ->
                  config.getCallbacks().onFailure(ErrorMapper.buildError(4, null, null)));
      return false;
    }
    // A null ad unit fails the same way with code 6; loaderId keeps its earlier value because it
    // is assigned only after both checks pass.
    if (adUnitId == null) {
      LogUtil.logError(NPStringFog.decode(""));
      executors
          .getExecutor()
          .execute(
              () -> config.getCallbacks().onFailure(ErrorMapper.buildError(6, null, null)));
      return false;
    }
    loaderId = adUnitId;
    AdsSettings.applyTestMode(context, adRequestParcel.testMode);
    ConfigFlag<Boolean> testModeFlag = ConfigFlags.testModeFlag;
    // The consent store is updated only when both the global test-mode flag and the parcel's
    // testMode are true.
    if (Config.getInstance().getValue(testModeFlag).booleanValue() && adRequestParcel.testMode) {
      executors.getConsentStore().update(true);
    }

    int adType = ((AdRequestInfoImpl) request).adType;
    // Builder state is set per call, so the built config reflects this parcel and ad type; any
    // extraConfig it carries is merged into the shared request config.
    requestBuilder.setRequest(adRequestParcel);
    requestBuilder.setAdType(adType);
    AdRequestConfig adRequestConfig = requestBuilder.build();
    if (adRequestConfig.extraConfig != null) {
      config.getRequestConfig().apply(adRequestConfig.extraConfig);
    }
    AdPipeline pipeline = executors.getCookieJar();
    PipelineRequest pipelineRequest = new PipelineRequest();
    pipelineRequest.setContext(context);
    pipelineRequest.setConfig(adRequestConfig);
    pipeline.setRequest(pipelineRequest.build());
    ChainBuilder chainBuilder = new ChainBuilder();
    // Built from the shared request config after the extraConfig merge above, so merged values
    // reach the chain.
    chainBuilder.init(config.getRequestConfig(), executors.getExecutor());
    pipeline.setChain(chainBuilder.build());
    pipeline.setEnvironment(config.getEnvironment());
    pipeline.setCallback(new EmptyCallback(null));
    PipelineComponent adPipeline = pipeline.build();
    executors.getEventStream().report(1);
    TaskExecutor2 backgroundExecutor = ExecutorHolder.executor;
    // Throws before any task is created if no background executor has been set.
    Preconditions.checkNotNull(backgroundExecutor);
    ScheduledExecutorService scheduler = executors.getScheduler();
    AdTask<AdResponseData> adTask = adPipeline.getTask();
    ConvertedResponse<AdResponseData> future =
        adTask.convert(adTask.getTarget());
    // Stored before start so isLoading sees this task; ResponseCallback gets this loader, the
    // caller's callback and the pipeline.
    activeRequest = new LoadTask(backgroundExecutor, scheduler, future);
    activeRequest.start(new ResponseCallback(this, callback, adPipeline));
    return true;
  }
}
