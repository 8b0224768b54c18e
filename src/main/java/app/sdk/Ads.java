package app.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.ads.internal.AdManagerImpl;
import app.ads.internal.AdRequestParams;
import app.ads.internal.InitializationListener;
import app.ads.internal.LocalAdModule;
import app.wrapper.ObjectWrapper;

/**
 * The ad SDK's start: an app initializes it once, with the app id of its manifest (meta-data
 * {@value #APPLICATION_ID}); the listener then hears the initialization status of each mediation adapter.
 */
public final class Ads {
    public static final String APPLICATION_ID = "app.ads.APPLICATION_ID";

    private Ads() {
    }

    public static void initialize(Context context, InitializationListener listener) {
        AdManagerImpl manager = LocalAdModule.settingsManager(context);
        manager.setProviderConfig(new AdRequestParams());
        if (listener != null) {
            manager.setStatusCallback(listener::onInitializationComplete);
        }
        manager.initialize();
        manager.initWithAppId(applicationId(context), ObjectWrapper.wrap(null));
    }

    public static String applicationId(Context context) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? null : metaData.getString(APPLICATION_ID);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
