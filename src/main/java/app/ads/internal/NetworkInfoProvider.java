/*
 * Collects telephony and connectivity details on the given executor and delivers them as an
 * AdRequestBundler through the returned async response. Connectivity fields are read only when a
 * permission check passes; otherwise they keep sentinel defaults.
 */
package app.ads.internal;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import app.availability.util.ApiLevels;
import ads.webview.AppUtils;
import ads.webview.helper.WebViewHelper;

import obfuse.NPStringFog;

public final class NetworkInfoProvider implements AsyncSignalSource<AdRequestBundler> {

    public final TaskExecutor2 executor;
    public final Context context;

    public NetworkInfoProvider(TaskExecutor2 executor, Context context) {
        this.executor = executor;
        this.context = context;
    }

    @Override
    public final ConvertedResponse<AdRequestBundler> getSignal() {
        return executor.submit(() -> {
            // This runs inside the submitted task, so the system-service lookups happen on the
            // executor's thread, not the caller's.
            TelephonyManager tm = (TelephonyManager) context.getSystemService(NPStringFog.decode(""));

            String networkOperator = tm.getNetworkOperator();

            // Stays 0 when the newer-platform branch finds the skip flag set. On older platforms
            // the network type is always read.
            int networkType = 0;
            if (ApiLevels.isNewPlatform()) {
                if (!Config.getInstance().get(ConfigFlags.SKIP_NETWORK_TYPE).booleanValue()) {
                    networkType = tm.getNetworkType();
                }
            } else {
                networkType = tm.getNetworkType();
            }

            int phoneType = tm.getPhoneType();
            AppUtils.getDeviceUtils();
            boolean hasPermission = WebViewHelper.checkPermission(context, NPStringFog.decode(""));

            boolean isActiveNetworkMetered = false;
            // Sentinels: -2 marks that connectivity was not read for lack of permission, and -1
            // marks that permission was granted but no network is active. detailedState stays -1
            // in both cases, and metered stays false without permission.
            int networkId = -2;
            int detailedState = -1;

            if (hasPermission) {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(NPStringFog.decode(""));

                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

                if (activeNetwork != null) {
                    networkId = activeNetwork.getType();
                    // Stores the enum ordinal rather than the state itself, so the reported number
                    // follows the platform enum's order.
                    detailedState = activeNetwork.getDetailedState().ordinal();
                } else {
                    networkId = -1;
                }

                isActiveNetworkMetered = cm.isActiveNetworkMetered();
            }

            return new AdRequestBundler(networkOperator, networkId, networkType, phoneType, isActiveNetworkMetered, detailedState);
        });
    }
}
