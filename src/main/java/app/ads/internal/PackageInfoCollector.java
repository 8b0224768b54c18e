/*
 * Gathers the package, application and signal inputs needed to build an ErrorInfo and assembles
 * them asynchronously. collectBundle fills a fresh Bundle through the extra bundle provider and
 * wraps the result as a chained task on the executor. collectInfo waits on that bundle and the
 * signals provider together, then builds an ErrorInfo from the finished results and the fields
 * captured at construction.
 */
package app.ads.internal;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import java.util.List;

import ads.webview.helper.SharedPrefsHelper;

public final class PackageInfoCollector {

  public final String packageName;
  public final List<String> assetNames;
  public final PackageInfo packageInfo;
  public final ProviderHandle<ConvertedResponse<String>> signalsProvider;
  public final SignalState executor;
  public final AdConfig5 scheduler;
  public final ApplicationInfo applicationInfo;
  public final SignalResult<Bundle> extraBundleProvider;

  public PackageInfoCollector(
      SignalState executor,
      AdConfig5 scheduler,
      ApplicationInfo applicationInfo,
      String packageName,
      List<String> assetNames,
      PackageInfo packageInfo,
      ProviderHandle<ConvertedResponse<String>> signalsProvider,
      SharedPrefsHelper sharedPrefs,
      String versionName,
      SignalResult<Bundle> extraBundleProvider) {
    this.executor = executor;
    this.scheduler = scheduler;
    this.applicationInfo = applicationInfo;
    this.packageName = packageName;
    this.assetNames = assetNames;
    this.packageInfo = packageInfo;
    this.signalsProvider = signalsProvider;
    this.versionName = versionName;
    this.extraBundleProvider = extraBundleProvider;
  }

  public final ConvertedResponse<Bundle> collectBundle() {
    // The provider starts from an empty Bundle, and the step is tagged COLLECT_BUNDLE and run on
    // the shared executor.
    return TaskChain.from(this.extraBundleProvider.collect(
      new Bundle()), SessionKey.COLLECT_BUNDLE,
      this.executor)
      .build();
  }

  public final String versionName;

  public final ConvertedResponse<ErrorInfo> collectInfo() {
    ConvertedResponse<Bundle> collectBundle = collectBundle();

    // combine waits for both the bundle task and the signals result under the BUILD_INFO key, so
    // collectBundle.get() inside the then step reads a completed value.
    return this.executor
        .combine(SessionKey.BUILD_INFO,
            collectBundle,
            this.signalsProvider.provide())
        .then(() ->
            {
              // The last two ErrorInfo arguments are always passed as null here.
              return new ErrorInfo(
                collectBundle.get(),
                this.scheduler,
                this.applicationInfo,
                this.packageName,
                this.assetNames,
                this.packageInfo,
                this.signalsProvider.provide().get(),
                this.versionName,
                null,
                null);
            })
        .build();
  }
}
