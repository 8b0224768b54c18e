package app.analytics.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.availability.common.parcel.AbstractSafeParcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The calling app's description that goes with each call to the analytics service. The callers name the same
 * position differently, so each position is also held under its other names.
 */
public final class RequestInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<RequestInfo> CREATOR = new Parcelable.Creator<RequestInfo>() {
        @Override
        public RequestInfo createFromParcel(Parcel p) {
            String appId = p.readString();
            String gmpAppId = p.readString();
            String versionName = p.readString();
            long versionCode = p.readLong();
            String installerName = p.readString();
            long sdkVersion = p.readLong();
            long certificateHash = p.readLong();
            String installSource = p.readString();
            boolean enabled = p.readInt() != 0;
            boolean firstOpen = p.readInt() != 0;
            String appToken = p.readString();
            long begin = p.readLong();
            long installTime = p.readLong();
            int playEnabled = p.readInt();
            boolean trackingAllowed = p.readInt() != 0;
            boolean resetConfig = p.readInt() != 0;
            String secondaryId = p.readString();
            Boolean consentFlag = (Boolean) p.readValue(null);
            long updateTime = p.readLong();
            ArrayList<String> names = p.readInt() == 0 ? null : p.createStringArrayList();
            return new RequestInfo(appId, gmpAppId, versionName, versionCode, installerName, sdkVersion, certificateHash,
                    installSource, enabled, firstOpen, appToken, begin, installTime, playEnabled, trackingAllowed, resetConfig,
                    secondaryId, consentFlag, updateTime, names, p.readString(), p.readString());
        }

        @Override
        public RequestInfo[] newArray(int size) {
            return new RequestInfo[size];
        }
    };
    public final String appId, packageName;
    public final String gmpAppId, primaryId;
    public final String versionName, title;
    public final long versionCode, level;
    public final String installerName, description;
    public final long sdkVersion, startTime;
    public final long certificateHash, duration;
    public final String installSource;
    public final boolean enabled, collectionEnabled;
    public final boolean firstOpen;
    public final String appToken, version, firebaseInstanceId;
    public final long begin;
    public final long installTime, lastSeen;
    public final int playEnabled;
    public final boolean trackingAllowed, flagEnabled;
    public final boolean resetConfig;
    public final String secondaryId, category;
    public final Boolean consentFlag;
    public final long updateTime, weight;
    public final List<String> allowedEventNames;
    public final String tertiaryId, tertiaryAppId, secondaryAppId, appInstanceId;
    public final String storageSettings, consentSettings, flags;

    public RequestInfo(String appId, String gmpAppId, String versionName, long versionCode, String installerName, long sdkVersion,
            long certificateHash, String installSource, boolean enabled, boolean firstOpen, String appToken, long begin,
            long installTime, int playEnabled, boolean trackingAllowed, boolean resetConfig, String secondaryId,
            Boolean consentFlag, long updateTime, List<String> allowedEventNames, String tertiaryId, String storageSettings) {
        this.appId = this.packageName = appId;
        this.gmpAppId = this.primaryId = gmpAppId;
        this.versionName = this.title = versionName;
        this.versionCode = this.level = versionCode;
        this.installerName = this.description = installerName;
        this.sdkVersion = this.startTime = sdkVersion;
        this.certificateHash = this.duration = certificateHash;
        this.installSource = installSource;
        this.enabled = this.collectionEnabled = enabled;
        this.firstOpen = firstOpen;
        this.appToken = this.version = this.firebaseInstanceId = appToken;
        this.begin = begin;
        this.installTime = this.lastSeen = installTime;
        this.playEnabled = playEnabled;
        this.trackingAllowed = this.flagEnabled = trackingAllowed;
        this.resetConfig = resetConfig;
        this.secondaryId = this.category = secondaryId;
        this.consentFlag = consentFlag;
        this.updateTime = this.weight = updateTime;
        this.allowedEventNames = allowedEventNames;
        this.tertiaryId = this.tertiaryAppId = this.secondaryAppId = this.appInstanceId = tertiaryId;
        this.storageSettings = this.consentSettings = this.flags = storageSettings;
    }

    @Override
    public final void writeToParcel(Parcel p, int flags) {
        p.writeString(appId);
        p.writeString(gmpAppId);
        p.writeString(versionName);
        p.writeLong(versionCode);
        p.writeString(installerName);
        p.writeLong(sdkVersion);
        p.writeLong(certificateHash);
        p.writeString(installSource);
        p.writeInt(enabled ? 1 : 0);
        p.writeInt(firstOpen ? 1 : 0);
        p.writeString(appToken);
        p.writeLong(begin);
        p.writeLong(installTime);
        p.writeInt(playEnabled);
        p.writeInt(trackingAllowed ? 1 : 0);
        p.writeInt(resetConfig ? 1 : 0);
        p.writeString(secondaryId);
        p.writeValue(consentFlag);
        p.writeLong(updateTime);
        p.writeInt(allowedEventNames == null ? 0 : 1);
        if (allowedEventNames != null) {
            p.writeStringList(allowedEventNames);
        }
        p.writeString(tertiaryId);
        p.writeString(storageSettings);
    }
}
