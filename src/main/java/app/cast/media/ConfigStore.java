package app.cast.media;

import android.os.Parcel;
import android.os.Parcelable;

import app.availability.common.HashUtils;
import app.remote.client.ObjectEquality;

import org.json.JSONObject;

/** The status of the break that plays: the break clip's id and the time played in it (ms). */
public final class ConfigStore implements Parcelable {
    public static final Parcelable.Creator<ConfigStore> CREATOR = new Parcelable.Creator<ConfigStore>() {
        @Override
        public ConfigStore createFromParcel(Parcel in) {
            return new ConfigStore(in.readString(), in.readLong());
        }

        @Override
        public ConfigStore[] newArray(int size) {
            return new ConfigStore[size];
        }
    };

    private final String id;
    private final long currentTime;

    public ConfigStore(String id, long currentTime) {
        this.id = id;
        this.currentTime = currentTime;
    }

    /** The break status in the JSON, or null. */
    public static ConfigStore fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        return new ConfigStore(json.optString("breakClipId", null),
                ObjectEquality.toLong(json.optDouble("currentBreakClipTime", 0)));
    }

    public String getId() {
        return id;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ConfigStore && HashUtils.equal(id, ((ConfigStore) o).id)
                && currentTime == ((ConfigStore) o).currentTime;
    }

    @Override
    public int hashCode() {
        return HashUtils.hash(id, currentTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeLong(currentTime);
    }
}
