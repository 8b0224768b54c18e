/*
 * Gathers device state for ad requests. Audio, telephony, network and battery readings change over
 * time. Handler presence, locale, tablet form, app versions and screen metrics change more slowly.
 * The first constructor measures all of them, and toSnapshot packs the result into a
 * DeviceSnapshot. The second constructor rebuilds an instance from such a snapshot and re-reads
 * only the changing audio, telephony and battery state. The audio and battery readers write
 * fallback values when their data is unavailable.
 */
package app.ads.internal;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.util.Locale;

import obfuse.NPStringFog;

import ads.webview.AppUtils;
import ads.webview.helper.WebViewHelper;
import app.availability.util.ApiLevels;
import app.availability.device.DeviceChecks;
import app.availability.packages.PackageWrapper;

public final class DeviceInfo {
    public final boolean hasPlayStore;
    public final boolean hasBrowser;
    public final String country;
    public final boolean isTablet;
    public final boolean isLocationEnabled;
    public final boolean isAccessibilityEnabled;

    public final String language;
    public final String appVersionInfo;
    public final String bundleVersionInfo;
    /**
     * These fields are not final because the public reader methods set them and can be called
     * again to refresh them after construction.
     */
    public int audioMode;
    public String networkOperator;
    public int streamVolume;
    public boolean musicActive;
    public boolean speakerphoneOn;
    public int networkType;
    public int activeNetworkType;
    public int phoneType;
    public float density;
    public int screenWidth;
    public int screenHeight;
    public double batteryLevel;
    public boolean isCharging;
    public boolean activeNetworkMetered;
    public int networkDetailedState;
    /**
     * fingerprint, isSecure and deviceName are set only by the snapshot constructor; the first
     * constructor leaves them null or false.
     */
    public String fingerprint;
    public boolean isSecure;
    public String deviceName;
    public int ringerMode;
    public int callVolume;

    public DeviceInfo(Context context) {
        PackageManager packageManager = context.getPackageManager();
        readAudioState(context);
        readTelephonyState(context);
        readBatteryState(context);
        Locale locale = Locale.getDefault();
        // A handler counts as present when resolveActivity finds an activity for the intent built
        // from the given URI.
        this.hasPlayStore = resolveIntentActivity(packageManager, NPStringFog.decode("")) != null;
        this.hasBrowser = resolveIntentActivity(packageManager, NPStringFog.decode("")) != null;
        this.country = locale.getCountry();
        AdsClientFactory.initialize();
        this.isTablet = DeviceUtils.isTabletDevice();
        this.isLocationEnabled = DeviceChecks.isLocationEnabled(context);
        this.isAccessibilityEnabled = DeviceChecks.isAccessibilityEnabled(context);
        this.language = locale.getLanguage();
        ResolveInfo resolveInfo = resolveIntentActivity(packageManager, NPStringFog.decode(""));
        // Separator between version code and package name.
        String separator = NPStringFog.decode("");
        String bundleInfo = null;
        String versionInfo;
        // Both activityInfo and its PackageInfo must be present; otherwise, or when the package is
        // not found, appVersionInfo stays null.
        if(resolveInfo != null && resolveInfo.activityInfo != null) {
            try {
                PackageInfo packageInfo = PackageWrapper.getInstance(context).getPackageInfo(resolveInfo.activityInfo.packageName, 0);
                if(packageInfo != null) {

                    versionInfo = String.valueOf(resolveInfo.activityInfo.packageName);
                    // Builds versionCode, then the separator, then the package name: version code
                    // 42 with package p gives "42", the separator, then p. The 12 extra characters
                    // of capacity cover the digits and sign of an int code.
                    StringBuilder builder = new StringBuilder(12 + versionInfo.length());
                    builder.append(packageInfo.versionCode);
                    builder.append(separator);
                    builder.append(versionInfo);
                    versionInfo = builder.toString();
                } else {
                    versionInfo = null;
                }
            } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                versionInfo = null;
            }
        } else {
            versionInfo = null;
        }
        this.appVersionInfo = versionInfo;

        try {
            // Flag 128 is PackageManager.GET_META_DATA; any exception, not only a missing package,
            // leaves bundleVersionInfo null.
            PackageInfo bundlePackage = PackageWrapper.getInstance(context).getPackageInfo(NPStringFog.decode(""), 128);
            if(bundlePackage != null) {
                String packageName = String.valueOf(bundlePackage.packageName);
                StringBuilder builder = new StringBuilder(12 + packageName.length());
                builder.append(bundlePackage.versionCode);
                builder.append(separator);
                builder.append(packageName);
                bundleInfo = builder.toString();
            }
        } catch (Exception ignored) {
        }

        this.bundleVersionInfo = bundleInfo;
        Resources resources = context.getResources();
        if(resources == null) {
        } else {
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            if(displayMetrics == null) {
            } else {
                this.density = displayMetrics.density;
                this.screenWidth = displayMetrics.widthPixels;
                this.screenHeight = displayMetrics.heightPixels;
            }

        }
    }

    /**
     * Combines the snapshot's slow-changing fields with fresh audio, telephony and battery
     * readings, and also captures the build fingerprint, the device name and the security check.
     */
    public DeviceInfo(Context context, DeviceSnapshot snapshot) {
        readAudioState(context);
        readTelephonyState(context);
        readBatteryState(context);
        this.fingerprint = Build.FINGERPRINT;
        this.deviceName = Build.DEVICE;
        this.isSecure = ApiLevels.supportsSecureCheck() && SecurityChecks.isSecureContext(context);
        this.hasPlayStore = snapshot.hasPlayStore;
        this.hasBrowser = snapshot.hasBrowser;
        this.country = snapshot.country;
        this.isTablet = snapshot.isTablet;
        this.isLocationEnabled = snapshot.isLocationEnabled;
        this.isAccessibilityEnabled = snapshot.isAccessibilityEnabled;
        this.language = snapshot.language;
        this.appVersionInfo = snapshot.appVersionInfo;
        this.bundleVersionInfo = snapshot.bundleVersionInfo;
        this.density = snapshot.density;
        this.screenWidth = snapshot.screenWidth;
        this.screenHeight = snapshot.screenHeight;
    }

    public static ResolveInfo resolveIntentActivity(PackageManager packageManager, String text) {
        try {
            // Flag 65536 is PackageManager.MATCH_DEFAULT_ONLY, so only activities that accept the
            // default category match. Any throwable is logged and becomes null, the same result as
            // no match.
            return packageManager.resolveActivity(new Intent(NPStringFog.decode(""),
                    Uri.parse(text)),
                    65536);
        } catch (Throwable throwable) {
            AppUtils.getLogger().logException(throwable, NPStringFog.decode(""));
            return null;
        }
    }

    public final DeviceSnapshot toSnapshot() {
        // The argument order must match the DeviceSnapshot constructor, which mixes audio,
        // telephony and fixed fields rather than grouping them.
        return new DeviceSnapshot(this.audioMode, this.hasPlayStore, this.hasBrowser, this.networkOperator, this.country, this.isTablet, this.isLocationEnabled, this.isAccessibilityEnabled, this.musicActive, this.speakerphoneOn, this.language, this.appVersionInfo, this.bundleVersionInfo, this.streamVolume, this.activeNetworkType, this.networkType, this.phoneType, this.ringerMode, this.callVolume, this.density, this.screenWidth, this.screenHeight, this.batteryLevel, this.isCharging, this.activeNetworkMetered, this.networkDetailedState, this.fingerprint, this.isSecure, this.deviceName);
    }


    public final void readAudioState(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(NPStringFog.decode(""));
        if (audioManager != null) {
            try {
                this.audioMode = audioManager.getMode();
                this.musicActive = audioManager.isMusicActive();
                this.speakerphoneOn = audioManager.isSpeakerphoneOn();
                // Stream 3 is AudioManager.STREAM_MUSIC; callVolume below reads stream 2,
                // AudioManager.STREAM_RING.
                this.streamVolume = audioManager.getStreamVolume(3);
                this.ringerMode = audioManager.getRingerMode();
                this.callVolume = audioManager.getStreamVolume(2);
                return;
            } catch (Throwable th) {
                AppUtils.getLogger().logException(th, NPStringFog.decode(""));
            }
        }
        // Fallback values are audio mode -2, ringer mode 2 (RINGER_MODE_NORMAL), zero volumes and
        // both flags false. They also replace any values from a read that threw partway through.
        this.audioMode = -2;
        this.musicActive = false;
        this.speakerphoneOn = false;
        this.streamVolume = 0;
        this.ringerMode = 2;
        this.callVolume = 0;
    }

    @TargetApi(16)
    public final void readTelephonyState(Context context) {
        boolean networkMetered;
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(NPStringFog.decode(""));
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(NPStringFog.decode(""));
        this.networkOperator = telephonyManager.getNetworkOperator();
        // On restricted API levels, a config flag can force networkType to 0 instead of querying
        // the telephony manager.
        if (ApiLevels.restrictsNetworkType()) {
            ConfigFlag<Boolean> flag = ConfigFlags.networkTypeOverride;
            if (Config.getInstance().get(flag).booleanValue()) {
                this.networkType = 0;
            } else {
                this.networkType = telephonyManager.getNetworkType();
            }
        } else {
            this.networkType = telephonyManager.getNetworkType();
        }
        this.phoneType = telephonyManager.getPhoneType();
        // activeNetworkType stays -2 when the permission check fails and becomes -1 when the check
        // passes but no network is active.
        this.activeNetworkType = -2;
        this.activeNetworkMetered = false;
        this.networkDetailedState = -1;
        AppUtils.prepare();
        // Connectivity fields are read only when this permission check passes; otherwise the
        // defaults above remain.
        if (WebViewHelper.checkPermission(context, NPStringFog.decode(""))) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                this.activeNetworkType = activeNetworkInfo.getType();
                // The detailed state is stored as its enum ordinal, so the number depends on the
                // declaration order of NetworkInfo.DetailedState.
                this.networkDetailedState = activeNetworkInfo.getDetailedState().ordinal();
            } else {
                this.activeNetworkType = -1;
            }
            networkMetered = connectivityManager.isActiveNetworkMetered();
            this.activeNetworkMetered = networkMetered;
        }
    }

    public final void readBatteryState(Context context) {
        // With a null receiver, registerReceiver only returns the current sticky intent that
        // matches the filter, if any, and does not subscribe to later broadcasts.
        Intent registerReceiver = context.registerReceiver(null, new IntentFilter(NPStringFog.decode("")));
        if (registerReceiver != null) {
            int intExtra = registerReceiver.getIntExtra(NPStringFog.decode(""), -1);
            // The float cast makes this a fractional division: 45 over 100 gives 0.45. Each
            // missing extra defaults to -1.
            this.batteryLevel = (float) registerReceiver.getIntExtra(NPStringFog.decode(""), -1)
                    / registerReceiver.getIntExtra(NPStringFog.decode(""), -1);
            // Status values 2 and 5 both count as charging.
            this.isCharging = intExtra == 2 || intExtra == 5;
            return;
        }
        // With no sticky intent, the level is -1.0 and the device is reported as not charging.
        this.batteryLevel = -1.0d;
        this.isCharging = false;
    }
}
