package app.ads.internal;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The signals that an ad request carries: the app's part of the request (its package, permissions, version, the query
 * signals of the SDK's signal provider and the request's signal bundle, as {@link PackageInfoCollector} makes it), then
 * the signals of the SDK's service for that part ({@link MobileAdsService#loadAd}). Without them the request goes
 * without signals. The bundle's signals name their values by hidden (blank) names, so each value takes the place of
 * the one before: the query signals are written last, and the request's label (read under a blank name) is them.
 */
public final class RequestSignals {
    private RequestSignals() {
    }

    public static ConvertedResponse<JSONObject> collect(Context context, AdRequestConfig request) {
        TaskExecutor2 executor = ExecutorHolder.executor;
        try {
            MobileAdsService service = LocalAdModule.service(context);
            QuerySignals query = new QuerySignals(service.getIdProvider().clickHandler.getHandler(), context);
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            List<String> permissions = packageInfo.requestedPermissions == null ? Collections.emptyList()
                    : Arrays.asList(packageInfo.requestedPermissions);
            SignalResult<Bundle> bundleSignals = new SignalResult<>(executor, Arrays.<AsyncSignalSource<?>>asList(
                    new DeviceInfoProvider2(executor, context), new NetworkInfoProvider(executor, context),
                    new AudioStateProvider(executor, context), new SharedPrefsBundleProvider(context, executor),
                    new PackageBundleFiller(context.getApplicationInfo(), packageInfo), new SignalBundleSupplier(query)));
            ProviderHandle<ConvertedResponse<String>> querySignals =
                    ProviderWrapper.lazy(NullableValue.of(query.future));
            ConvertedResponse<ErrorInfo> app = new PackageInfoCollector(new SignalState(), AdConfig5.defaultConfig(),
                    context.getApplicationInfo(), context.getPackageName(), permissions, packageInfo, querySignals, null,
                    packageInfo.versionName, bundleSignals).collectInfo();
            ConvertedResponse<JSONObject> signals = ResponseFactory.transformAsync(app,
                    info -> service.loadAd(info, request.adType).buildSignals().collect(new JSONObject()), executor);
            return ResponseFactory.catching(signals, Exception.class, e -> {
                LogUtil.logWarn("the ad request goes without signals: " + e);
                return null;
            }, executor);
        } catch (PackageManager.NameNotFoundException e) {
            return ResponseFactory.immediate(null);
        }
    }
}
