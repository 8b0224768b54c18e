package app.config.flags;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.availability.common.parcel.AbstractSafeParcelable;

/**
 * What the app-facing wrapper hands to the analytics engine when it starts it: the SDK and module versions, whether
 * data collection is on, the log tag, the app's ids, extra settings, and where the call comes from.
 */
public final class ConfigSettings extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConfigSettings> CREATOR = new Parcelable.Creator<ConfigSettings>() {
        @Override
        public ConfigSettings createFromParcel(Parcel p) {
            return new ConfigSettings(p.readLong(), p.readLong(), p.readInt() != 0, p.readString(), p.readString(), p.readString(),
                    p.readBundle(ConfigSettings.class.getClassLoader()), p.readString());
        }

        @Override
        public ConfigSettings[] newArray(int size) {
            return new ConfigSettings[size];
        }
    };
    public final long appId;
    public final long timestamp;
    public final boolean appVersion;
    public final String appOrigin;
    public final String deviceInfo;
    public final String userInfo;
    public final Bundle extras;
    public final String caller;

    public ConfigSettings(long appId, long timestamp, boolean appVersion, String appOrigin, String deviceInfo, String userInfo,
            Bundle extras, String caller) {
        this.appId = appId;
        this.timestamp = timestamp;
        this.appVersion = appVersion;
        this.appOrigin = appOrigin;
        this.deviceInfo = deviceInfo;
        this.userInfo = userInfo;
        this.extras = extras;
        this.caller = caller;
    }

    @Override
    public final void writeToParcel(Parcel p, int flags) {
        p.writeLong(this.appId);
        p.writeLong(this.timestamp);
        p.writeInt(this.appVersion ? 1 : 0);
        p.writeString(this.appOrigin);
        p.writeString(this.deviceInfo);
        p.writeString(this.userInfo);
        p.writeBundle(this.extras);
        p.writeString(this.caller);
    }
}
