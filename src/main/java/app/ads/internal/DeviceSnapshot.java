package app.ads.internal;

/** The device values that {@link DeviceInfo} read once, kept to make a later reading from. */
public final class DeviceSnapshot {
    public final int audioMode;
    public final boolean hasPlayStore;
    public final boolean hasBrowser;
    public final String networkOperator;
    public final String country;
    public final boolean isTablet;
    public final boolean isLocationEnabled;
    public final boolean isAccessibilityEnabled;
    public final boolean musicActive;
    public final boolean speakerphoneOn;
    public final String language;
    public final String appVersionInfo;
    public final String bundleVersionInfo;
    public final int streamVolume;
    public final int activeNetworkType;
    public final int networkType;
    public final int phoneType;
    public final int ringerMode;
    public final int callVolume;
    public final float density;
    public final int screenWidth;
    public final int screenHeight;
    public final double batteryLevel;
    public final boolean isCharging;
    public final boolean activeNetworkMetered;
    public final int networkDetailedState;
    public final String fingerprint;
    public final boolean isSecure;
    public final String deviceName;

    public DeviceSnapshot(int audioMode, boolean hasPlayStore, boolean hasBrowser, String networkOperator, String country,
                          boolean isTablet, boolean isLocationEnabled, boolean isAccessibilityEnabled, boolean musicActive,
                          boolean speakerphoneOn, String language, String appVersionInfo, String bundleVersionInfo,
                          int streamVolume, int activeNetworkType, int networkType, int phoneType, int ringerMode,
                          int callVolume, float density, int screenWidth, int screenHeight, double batteryLevel,
                          boolean isCharging, boolean activeNetworkMetered, int networkDetailedState, String fingerprint,
                          boolean isSecure, String deviceName) {
        this.audioMode = audioMode;
        this.hasPlayStore = hasPlayStore;
        this.hasBrowser = hasBrowser;
        this.networkOperator = networkOperator;
        this.country = country;
        this.isTablet = isTablet;
        this.isLocationEnabled = isLocationEnabled;
        this.isAccessibilityEnabled = isAccessibilityEnabled;
        this.musicActive = musicActive;
        this.speakerphoneOn = speakerphoneOn;
        this.language = language;
        this.appVersionInfo = appVersionInfo;
        this.bundleVersionInfo = bundleVersionInfo;
        this.streamVolume = streamVolume;
        this.activeNetworkType = activeNetworkType;
        this.networkType = networkType;
        this.phoneType = phoneType;
        this.ringerMode = ringerMode;
        this.callVolume = callVolume;
        this.density = density;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.batteryLevel = batteryLevel;
        this.isCharging = isCharging;
        this.activeNetworkMetered = activeNetworkMetered;
        this.networkDetailedState = networkDetailedState;
        this.fingerprint = fingerprint;
        this.isSecure = isSecure;
        this.deviceName = deviceName;
    }
}
