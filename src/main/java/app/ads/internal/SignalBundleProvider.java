/*
 * Returns a response whose consumer fills an output Bundle with collected signals, the app id and
 * an ad unit id. When BUNDLE_FLAG is on at call time, signals are requested and collected at once.
 * Otherwise collection waits until the consumer runs.
 */
package app.ads.internal;

import android.os.Bundle;

import ads.webview.AppUtils;
import ads.webview.helper.DeviceHelper;

import static obfuse.NPStringFog.decode;

public final class SignalBundleProvider implements AsyncSignalSource {
    public final String appId;

    public final String adUnitId;

    public final AdRequester adRequester;
    public final SignalSource signalSource;
    public final AdRequestConfig adConfig;

    public final DeviceHelper deviceInfo;

    /**
     * Static, so on the SYNC_FLAG path request-and-collect is serialized across every instance of
     * this class.
     */
    public static final Object LOCK = new Object();

    public SignalBundleProvider(String appId, String adUnitId, AdRequester googleApiClient, SignalSource endpointProvider, AdRequestConfig adConfig) {
        this.appId = appId;
        this.adUnitId = adUnitId;
        this.adRequester = googleApiClient;
        this.signalSource = endpointProvider;
        this.adConfig = adConfig;
        this.deviceInfo = AppUtils.getInstance().getDeviceHelper();
    }

    @Override
    public final ConvertedResponse collectSignals() {
        Bundle bundle = new Bundle();
        boolean isEnabled = Config.getInstance().get(ConfigFlags.BUNDLE_FLAG);

        if (isEnabled) {
            adRequester.request(adConfig.adRequest);
            bundle.putAll(signalSource.collect());
        }

        return ResponseFactory.create((BundleConsumer<Bundle>) outBundle -> {
            // The flag is read again here. If it was off when collectSignals ran but is on now,
            // the still-empty eager bundle is what gets stored.
            if (Config.getInstance().get(ConfigFlags.BUNDLE_FLAG)) {
                outBundle.putBundle(decode(""), bundle);
            } else if (Config.getInstance().get(ConfigFlags.SYNC_FLAG)) {
                synchronized (LOCK) {
                    adRequester.request(adConfig.adRequest);
                    outBundle.putBundle(decode(""), signalSource.collect());
                }
            } else {
                adRequester.request(adConfig.adRequest);
                outBundle.putBundle(decode(""), signalSource.collect());
            }

            outBundle.putString(decode(""), appId);

            boolean isCanaryEnabled = deviceInfo.isEnabled();
            // When the device helper reports enabled, a decoded constant replaces the real ad unit
            // id.
            String unitId = isCanaryEnabled ? decode("") : adUnitId;

            outBundle.putString(decode(""), unitId);
        });
    }
}
