package app.analytics.internal;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

import app.availability.AvailabilityUtils;

import java.util.Locale;

/** Facts about the device: the services app's version, the locale, and the device's id. */
public final class ServiceHelper extends AnalyticsComponent {
    public long versionCode;
    public String versionName;

    public ServiceHelper(AppMeasurementManager manager) {
        super(manager);
    }

    /** Reads the services app's version again. */
    public final void refresh() {
        try {
            PackageInfo info = this.manager.getContext().getPackageManager().getPackageInfo(AvailabilityUtils.SERVICES_PACKAGE, 0);
            this.versionCode = info.versionCode;
            this.versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            this.versionCode = 0L;
            this.versionName = null;
        }
    }

    public final long getVersionCode() {
        return this.versionCode;
    }

    public final String getVersionName() {
        return this.versionName;
    }

    public final long getGmpVersion() {
        refresh();
        return this.versionCode;
    }

    /** The device's locale, as language-country. */
    public final String getVersionString() {
        Locale locale = Locale.getDefault();
        return (locale.getLanguage() + "-" + locale.getCountry()).toLowerCase(Locale.ENGLISH);
    }

    public final String getIdentifier() {
        return Settings.Secure.getString(this.manager.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public final boolean isReady() {
        return !TextUtils.isEmpty(getIdentifier());
    }
}
