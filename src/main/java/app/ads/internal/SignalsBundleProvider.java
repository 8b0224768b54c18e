/*
 * Builds, on the signals scheduler, a BundleFiller2 that writes request-configuration values into
 * a bundle. The test-device list picks the result: null gives NullSignalsFiller, an empty list
 * gives the zero writer, and a non-empty list gives a lambda. The lambda copies mapped integer
 * codes, boolean flags, a cached JSON config, the session count and mediation details into the
 * bundle. It reads requestConfig, packageInfo and appSettings when it runs rather than when it is
 * created, and it may clear appSettings as a side effect.
 */
package app.ads.internal;

import android.content.pm.PackageInfo;
import android.text.TextUtils;

import java.util.ArrayList;

import obfuse.NPStringFog;

import org.json.JSONArray;
import org.json.JSONObject;

import ads.webview.helper.AdConfigStore;

public final class SignalsBundleProvider implements AsyncSignalSource<BundleFiller2> {

    public final PackageInfo packageInfo;
    public final AdConfigStore appSettings;
    public final AdRequestConfig requestConfig;
    public final TaskExecutor2 signalsScheduler;

    public SignalsBundleProvider(TaskExecutor2 signalsScheduler, AdRequestConfig requestConfig, PackageInfo packageInfo, AdConfigStore appSettings) {
        this.signalsScheduler = signalsScheduler;
        this.requestConfig = requestConfig;
        this.packageInfo = packageInfo;
        this.appSettings = appSettings;
    }


    public final BundleFiller2 buildSignalsBundle() {
        // testDevices is captured once here, so a later reassignment of requestConfig.testDevices
        // does not reach the lambda, although the lambda reads the other fields at run time.
        ArrayList testDevices = this.requestConfig.testDevices;


        if (testDevices == null) {
            return NullSignalsFiller.INSTANCE;
        }

        if (testDevices.isEmpty()) {
            return ZeroIntBundleWriter.ZERO_WRITER;
        } else {

            return bundle -> {
                bundle.putInt(NPStringFog.decode(""), 3);
                bundle.putStringArrayList(NPStringFog.decode(""), testDevices);
                ArrayList<String> contentUrls = this.requestConfig.contentUrls;
                bundle.putStringArrayList(NPStringFog.decode(""), contentUrls);
                int version = this.requestConfig.adConfig.version;
                String decodedConstant = "";
                String firstOption = NPStringFog.decode("");
                String secondOption = NPStringFog.decode("");
                // This block runs only for version above 3, for example 4; at version 3 or lower
                // neither its boolean nor its code key is written.
                if (version > 3) {
                    bundle.putBoolean(NPStringFog.decode(""), true);
                    int genderCode = this.requestConfig.adConfig.genderCode;
                    String code = "";
                    // Codes 1, 2 and 4 select a string, while 3 and any unlisted value leave the
                    // empty literal, which the check below treats as nothing to write.
                    switch (genderCode) {
                        case 1:
                            code = firstOption;
                            break;
                        case 2:
                            code = secondOption;
                            break;
                        case 3:

                            String EMPTY_STRING = "";
                            code = EMPTY_STRING;
                            break;
                        case 4:
                            code = NPStringFog.decode("");
                            break;
                    }

                    if (!"".equals(code)) {
                        bundle.putString(NPStringFog.decode(""), code);
                    }
                }

                int childFlag = this.requestConfig.adConfig.childFlag;

                // childFlag 0 and 2 reuse the two option strings from above; 1 and unlisted values
                // keep the empty literal, so no key is written.
                switch (childFlag) {
                    case 0:
                        decodedConstant = firstOption;
                        break;
                    case 1:

                        decodedConstant = "";
                        break;
                    case 2:
                        decodedConstant = secondOption;
                        break;
                }

                if (!"".equals(decodedConstant)) {
                    bundle.putString(NPStringFog.decode(""), decodedConstant);
                }

                boolean personalizedAds = this.requestConfig.adConfig.personalizedAds;
                bundle.putBoolean(NPStringFog.decode(""), personalizedAds);

                boolean limitedAds = this.requestConfig.adConfig.limitedAds;
                bundle.putBoolean(NPStringFog.decode(""), limitedAds);


                // A missing PackageInfo counts as version 0, which exceeds only a negative stored
                // version, so the settings are normally left alone.
                int versionCode = (this.packageInfo == null) ? 0 : this.packageInfo.versionCode;
                // When the app version rises, for example from a stored 10 to a current 11, the
                // cached settings are cleared and 11 is stored, so config saved by the older build
                // is dropped.
                if (versionCode > this.appSettings.getStoredVersion()) {

                    this.appSettings.clear();
                    this.appSettings.setStoredVersion(versionCode);
                }
                JSONObject configObject = this.appSettings.getConfigObject();
                String configJson = null;
                if (configObject != null) {

                    // Only the array under configKey is sent; a missing object or key leaves
                    // configJson null, and TextUtils.isEmpty skips both null and empty strings.
                    JSONArray jsonArray = configObject.optJSONArray(this.requestConfig.configKey);
                    if (jsonArray != null) {
                        configJson = jsonArray.toString();
                    }
                }
                if (!TextUtils.isEmpty(configJson)) {
                    bundle.putString(NPStringFog.decode(""), configJson);
                }

                int sessionCount = this.requestConfig.sessionCount;
                // Session counts of 0 or 1 are omitted, so only 2 or more is written.
                if (sessionCount > 1) bundle.putInt(NPStringFog.decode(""), sessionCount);
                MediationInfo requestInfo = this.requestConfig.mediationInfo;
                if (requestInfo != null) {
                    if (TextUtils.isEmpty(requestInfo.mediationData)) {
                        String str6;
                        // Below version 2, adapter codes 1 and 2 pick a string and any other code
                        // is logged as an error and falls back to the empty literal; from version
                        // 2, statusCode 3 picks a string and every other status gives the empty
                        // literal. Unlike the earlier blocks, the result is written even when
                        // empty.
                        if (requestInfo.versionNumber < 2) {
                            switch (requestInfo.adapterCode) {
                                case 1:

                                    str6 = "";
                                    break;
                                case 2:

                                    str6 = NPStringFog.decode("");
                                    break;
                                default:
                                    // 52 is only the starting capacity of the builder; a longer
                                    // message makes it grow.
                                    LogUtil.logError(new StringBuilder(52)
                                            .append(NPStringFog.decode(""))
                                            .append(requestInfo.adapterCode)
                                            .append(NPStringFog.decode(""))
                                            .toString());
                                    str6 = "";
                                    break;
                            }
                        } else {
                            str6 = (requestInfo.statusCode == 3) ? NPStringFog.decode("") : "";
                        }
                        bundle.putString(NPStringFog.decode(""), str6);
                    } else {
                        String mediationData = requestInfo.mediationData;
                        bundle.putString(NPStringFog.decode(""), mediationData);
                    }
                    // This flag is written whenever mediationInfo exists, whichever branch
                    // supplied the string.
                    bundle.putBoolean(NPStringFog.decode(""), true);
                }
                if (this.requestConfig.getAdRequestExtras() != null) {
                    bundle.putBoolean(NPStringFog.decode(""), true);
                }
            };
        }
    }

    @Override
    public final ConvertedResponse<BundleFiller2> getSignals() {
        // buildSignalsBundle is handed to signalsScheduler, and its result reaches the caller
        // through the returned ConvertedResponse.
        return this.signalsScheduler.submit(this::buildSignalsBundle);
    }

}
