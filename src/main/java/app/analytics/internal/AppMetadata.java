package app.analytics.internal;

import java.util.List;

/**
 * The row of one app in the analytics service's apps table. Setters mark the row changed when a value differs, so that
 * callers save it only then. The callers name some columns differently; those names are listed beside each.
 */
public final class AppMetadata {
    public final AppMeasurementManager manager;
    public final String appId;
    public boolean changed;
    public String instanceId;
    public String gmpAppId;
    public String deviceHash;
    public long bundleIndex;
    public long bundleStartTime;
    public long bundleEndTime;
    public String versionName;
    public String storeName;
    public long sdkVersion;
    public long certHash;
    public boolean enabled;
    public long day;
    public long dailyPublicCount;
    public long dailyCount;
    public long dailyConversionCount;
    public long configFetchTime;
    public long failedConfigFetchTime;
    public long versionCode;
    public String installationId;
    public long dailyErrorCount;
    public long dailyRealtimeCount;
    public String sampleData;
    public long deviceId;
    public boolean reportingEnabled;
    public String adAppId;
    public long moduleVersion;
    public List<String> allowedEvents;
    public String analyticsAppId;
    public boolean firstOpen;
    public Boolean consentFlag;
    public long begin;
    public String bundleTag;

    public AppMetadata(AppMeasurementManager manager, String appId) {
        this.manager = manager;
        this.appId = appId;
    }

    public final String getAppId() {
        return this.appId;
    }

    public final String getPackageName() {
        return this.appId;
    }

    public final boolean hasChanges() {
        return this.changed;
    }

    public final void clearChanges() {
        this.changed = false;
    }

    public final void incrementBundleIndex() {
        this.bundleIndex++;
        this.changed = true;
    }

    public final boolean isPropertySyncEnabled() {
        return this.reportingEnabled;
    }

    public final String getInstanceId() { return this.instanceId; }
    public final String getClientId() { return this.instanceId; }
    public final String getInstanceKey() { return this.instanceId; }
    public final String getFirebaseAppInstanceId() { return this.instanceId; }
    public final void setInstanceId(String value) { this.changed |= !java.util.Objects.equals(this.instanceId, value); this.instanceId = value; }
    public final void setClientId(String value) { this.changed |= !java.util.Objects.equals(this.instanceId, value); this.instanceId = value; }
    public final String getAppKey() { return this.gmpAppId; }
    public final String getGmpAppId() { return this.gmpAppId; }
    public final String getPrimaryAppId() { return this.gmpAppId; }
    public final String getPrimaryId() { return this.gmpAppId; }
    public final void setAppKey(String value) { this.changed |= !java.util.Objects.equals(this.gmpAppId, value); this.gmpAppId = value; }
    public final void setPrimaryId(String value) { this.changed |= !java.util.Objects.equals(this.gmpAppId, value); this.gmpAppId = value; }
    public final void setGmpAppId(String value) { this.changed |= !java.util.Objects.equals(this.gmpAppId, value); this.gmpAppId = value; }
    public final String getDeviceHash() { return this.deviceHash; }
    public final String getAdvertisingId() { return this.deviceHash; }
    public final void setDeviceHash(String value) { this.changed |= !java.util.Objects.equals(this.deviceHash, value); this.deviceHash = value; }
    public final void setAdvertisingId(String value) { this.changed |= !java.util.Objects.equals(this.deviceHash, value); this.deviceHash = value; }
    public final void setAdvertisingHash(String value) { this.changed |= !java.util.Objects.equals(this.deviceHash, value); this.deviceHash = value; }
    public final long getBundleIndex() { return this.bundleIndex; }
    public final void setBundleIndex(long value) { this.changed |= this.bundleIndex != value; this.bundleIndex = value; }
    public final long getBundleStartTime() { return this.bundleStartTime; }
    public final long getLastBundleStartTimestamp() { return this.bundleStartTime; }
    public final void setBundleStartTime(long value) { this.changed |= this.bundleStartTime != value; this.bundleStartTime = value; }
    public final void setLastBundleStartTimestamp(long value) { this.changed |= this.bundleStartTime != value; this.bundleStartTime = value; }
    public final void setStartTimestamp(long value) { this.changed |= this.bundleStartTime != value; this.bundleStartTime = value; }
    public final long getBundleEndTime() { return this.bundleEndTime; }
    public final long getLastBundleEndTimestamp() { return this.bundleEndTime; }
    public final long getLastBundleTime() { return this.bundleEndTime; }
    public final void setBundleEndTime(long value) { this.changed |= this.bundleEndTime != value; this.bundleEndTime = value; }
    public final void setLastBundleEndTimestamp(long value) { this.changed |= this.bundleEndTime != value; this.bundleEndTime = value; }
    public final void setEndTimestamp(long value) { this.changed |= this.bundleEndTime != value; this.bundleEndTime = value; }
    public final String getVersionName() { return this.versionName; }
    public final String getAppVersion() { return this.versionName; }
    public final String getVersion() { return this.versionName; }
    public final void setVersionName(String value) { this.changed |= !java.util.Objects.equals(this.versionName, value); this.versionName = value; }
    public final void setTitle(String value) { this.changed |= !java.util.Objects.equals(this.versionName, value); this.versionName = value; }
    public final String getStoreName() { return this.storeName; }
    public final String getAppStore() { return this.storeName; }
    public final String getInstallerName() { return this.storeName; }
    public final String getSource() { return this.storeName; }
    public final String getAppInstanceId() { return this.storeName; }
    public final void setStoreName(String value) { this.changed |= !java.util.Objects.equals(this.storeName, value); this.storeName = value; }
    public final void setInstallerName(String value) { this.changed |= !java.util.Objects.equals(this.storeName, value); this.storeName = value; }
    public final void setDescription(String value) { this.changed |= !java.util.Objects.equals(this.storeName, value); this.storeName = value; }
    public final long getSdkVersion() { return this.sdkVersion; }
    public final long getFirstOpenTime() { return this.sdkVersion; }
    public final long getFirstOpenTimestamp() { return this.sdkVersion; }
    public final void setSdkVersion(long value) { this.changed |= this.sdkVersion != value; this.sdkVersion = value; }
    public final long getCertHash() { return this.certHash; }
    public final long getCertificateHash() { return this.certHash; }
    public final long getDuration() { return this.certHash; }
    public final long getStartTime() { return this.certHash; }
    public final void setCertHash(long value) { this.changed |= this.certHash != value; this.certHash = value; }
    public final void setCertificateHash(long value) { this.changed |= this.certHash != value; this.certHash = value; }
    public final void setDuration(long value) { this.changed |= this.certHash != value; this.certHash = value; }
    public final void setStartTime(long value) { this.changed |= this.certHash != value; this.certHash = value; }
    public final boolean isEnabled() { return this.enabled; }
    public final boolean isMeasurementEnabled() { return this.enabled; }
    public final boolean getCollectionEnabled() { return this.enabled; }
    public final boolean isOptedOut() { return this.enabled; }
    public final void setEnabled(boolean value) { this.changed |= this.enabled != value; this.enabled = value; }
    public final void setCollectionEnabled(boolean value) { this.changed |= this.enabled != value; this.enabled = value; }
    public final long getDay() { return this.day; }
    public final void setDay(long value) { this.changed |= this.day != value; this.day = value; }
    public final long getDailyPublicCount() { return this.dailyPublicCount; }
    public final void setDailyPublicCount(long value) { this.changed |= this.dailyPublicCount != value; this.dailyPublicCount = value; }
    public final long getDailyCount() { return this.dailyCount; }
    public final void setDailyCount(long value) { this.changed |= this.dailyCount != value; this.dailyCount = value; }
    public final long getDailyConversionCount() { return this.dailyConversionCount; }
    public final void setDailyConversionCount(long value) { this.changed |= this.dailyConversionCount != value; this.dailyConversionCount = value; }
    public final long getConfigFetchTime() { return this.configFetchTime; }
    public final void setConfigFetchTime(long value) { this.changed |= this.configFetchTime != value; this.configFetchTime = value; }
    public final void setLastFetchedTime(long value) { this.changed |= this.configFetchTime != value; this.configFetchTime = value; }
    public final long getFailedConfigFetchTime() { return this.failedConfigFetchTime; }
    public final void setFailedConfigFetchTime(long value) { this.changed |= this.failedConfigFetchTime != value; this.failedConfigFetchTime = value; }
    public final void setLastFetchFailedTime(long value) { this.changed |= this.failedConfigFetchTime != value; this.failedConfigFetchTime = value; }
    public final long getVersionCode() { return this.versionCode; }
    public final long getAppVersionCode() { return this.versionCode; }
    public final long getLevel() { return this.versionCode; }
    public final void setVersionCode(long value) { this.changed |= this.versionCode != value; this.versionCode = value; }
    public final void setLevel(long value) { this.changed |= this.versionCode != value; this.versionCode = value; }
    public final String getInstallationId() { return this.installationId; }
    public final String getFirebaseInstanceId() { return this.installationId; }
    public final String getAppToken() { return this.installationId; }
    public final String getInstallToken() { return this.installationId; }
    public final void setInstallationId(String value) { this.changed |= !java.util.Objects.equals(this.installationId, value); this.installationId = value; }
    public final void setAppToken(String value) { this.changed |= !java.util.Objects.equals(this.installationId, value); this.installationId = value; }
    public final long getDailyErrorCount() { return this.dailyErrorCount; }
    public final void setDailyErrorCount(long value) { this.changed |= this.dailyErrorCount != value; this.dailyErrorCount = value; }
    public final long getDailyRealtimeCount() { return this.dailyRealtimeCount; }
    public final void setDailyRealtimeCount(long value) { this.changed |= this.dailyRealtimeCount != value; this.dailyRealtimeCount = value; }
    public final String getSampleData() { return this.sampleData; }
    public final String getInstallSource() { return this.sampleData; }
    public final void setSampleData(String value) { this.changed |= !java.util.Objects.equals(this.sampleData, value); this.sampleData = value; }
    public final void setInstallSource(String value) { this.changed |= !java.util.Objects.equals(this.sampleData, value); this.sampleData = value; }
    public final long getDeviceId() { return this.deviceId; }
    public final long getInstallTime() { return this.deviceId; }
    public final void setDeviceId(long value) { this.changed |= this.deviceId != value; this.deviceId = value; }
    public final void setInstallTime(long value) { this.changed |= this.deviceId != value; this.deviceId = value; }
    public final boolean isReportingEnabled() { return this.reportingEnabled; }
    public final boolean getTrackingAllowed() { return this.reportingEnabled; }
    public final boolean isTrackingEnabled() { return this.reportingEnabled; }
    public final boolean isAdIdCollectionEnabled() { return this.reportingEnabled; }
    public final void setReportingEnabled(boolean value) { this.changed |= this.reportingEnabled != value; this.reportingEnabled = value; }
    public final void setTrackingAllowed(boolean value) { this.changed |= this.reportingEnabled != value; this.reportingEnabled = value; }
    public final String getAdAppId() { return this.adAppId; }
    public final String getSecondaryId() { return this.adAppId; }
    public final String getPartnerId() { return this.adAppId; }
    public final String getCategory() { return this.adAppId; }
    public final void setAdAppId(String value) { this.changed |= !java.util.Objects.equals(this.adAppId, value); this.adAppId = value; }
    public final void setSecondaryId(String value) { this.changed |= !java.util.Objects.equals(this.adAppId, value); this.adAppId = value; }
    public final long getModuleVersion() { return this.moduleVersion; }
    public final long getUpdateTime() { return this.moduleVersion; }
    public final long getSessionCount() { return this.moduleVersion; }
    public final long getSettingsTimestamp() { return this.moduleVersion; }
    public final void setModuleVersion(long value) { this.changed |= this.moduleVersion != value; this.moduleVersion = value; }
    public final void setUpdateTime(long value) { this.changed |= this.moduleVersion != value; this.moduleVersion = value; }
    public final void setWeight(long value) { this.changed |= this.moduleVersion != value; this.moduleVersion = value; }
    public final List<String> getAllowedEvents() { return this.allowedEvents; }
    public final List<String> getEventList() { return this.allowedEvents; }
    public final void setAllowedEvents(List<String> value) { this.changed |= !java.util.Objects.equals(this.allowedEvents, value); this.allowedEvents = value; }
    public final String getAnalyticsAppId() { return this.analyticsAppId; }
    public final String getTertiaryId() { return this.analyticsAppId; }
    public final String getSecondaryAppId() { return this.analyticsAppId; }
    public final String getFallbackAppId() { return this.analyticsAppId; }
    public final String getAdsId() { return this.analyticsAppId; }
    public final void setAnalyticsAppId(String value) { this.changed |= !java.util.Objects.equals(this.analyticsAppId, value); this.analyticsAppId = value; }
    public final void setTertiaryId(String value) { this.changed |= !java.util.Objects.equals(this.analyticsAppId, value); this.analyticsAppId = value; }
    public final boolean getFirstOpen() { return this.firstOpen; }
    public final void setFirstOpen(boolean value) { this.changed |= this.firstOpen != value; this.firstOpen = value; }
    public final Boolean getConsentFlag() { return this.consentFlag; }
    public final Boolean getAnalyticsEnabled() { return this.consentFlag; }
    public final long getLastSessionTime() { return this.begin; }
    public final long getBeginTime() { return this.begin; }
    public final void setBegin(long value) { this.changed |= this.begin != value; this.begin = value; }
    public final void setLastSeen(long value) { this.changed |= this.begin != value; this.begin = value; }
    public final String getBundleTag() { return this.bundleTag; }
    public final long getLastAnalyticsTime() { return this.configFetchTime; }
    public final long getLastDataTime() { return this.failedConfigFetchTime; }
    public final void setLastUploadTime(long value) { setConfigFetchTime(value); }
    public final void setEventCount(long value) { setDailyCount(value); }
    public final void setLastDayCount(long value) { setDay(value); }
    public final long getOffset() { return this.bundleEndTime; }
    public final long getInterval() { return this.bundleStartTime; }
    public final long getCount() { return this.bundleIndex; }
    public final boolean isComplete() { return this.enabled; }
    public final boolean hasIdentifier() { return this.reportingEnabled; }

    /** Gives the next bundle its index. */
    public final void checkState() {
        incrementBundleIndex();
    }
}
