package app.analytics.internal;

import android.content.Context;

import app.config.flags.ConfigSettings;

/** What the analytics manager starts with: the context and what the wrapper's settings say (ids, log tag, switches). */
public final class SetupParams {
    public final Context context;
    public String gmpAppId;
    public String appInstanceId;
    public String appVersion;
    public boolean measurementEnabledFlag = true;
    public Boolean measurementFlag;
    public String appOrigin;
    public final ConfigSettings settings;
    public final Long startTime;
    public long configData;

    public SetupParams(Context context, ConfigSettings settings, Long startTime) {
        Context appContext = context.getApplicationContext();
        this.context = appContext != null ? appContext : context;
        this.startTime = startTime;
        this.settings = settings;
        if (settings != null) {
            this.configData = settings.timestamp;
            this.gmpAppId = settings.deviceInfo;
            this.appInstanceId = settings.userInfo;
            this.appVersion = settings.caller;
            this.measurementEnabledFlag = settings.appVersion;
            this.appOrigin = settings.appOrigin;
        }
    }
}
