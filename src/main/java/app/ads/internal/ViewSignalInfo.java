package app.ads.internal;

import org.json.JSONObject;

/** What an ad's view signals tell of the app and the ad: the app's id and version, the device, the session, test mode. */
public interface ViewSignalInfo {
    String getAppId();

    JSONObject getDeviceInfo();

    String getVersionName();

    String getSessionId();

    boolean isTestMode();
}
