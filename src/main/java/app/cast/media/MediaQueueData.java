package app.cast.media;

import android.os.Parcel;
import android.os.Parcelable;

import app.availability.util.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** The queue that the receiver plays, as the receiver gives it: compared and carried as its JSON. */
public final class MediaQueueData implements Parcelable {
    public static final Parcelable.Creator<MediaQueueData> CREATOR = new Parcelable.Creator<MediaQueueData>() {
        @Override
        public MediaQueueData createFromParcel(Parcel in) {
            try {
                return new Builder().fromJson(new JSONObject(in.readString())).build();
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public MediaQueueData[] newArray(int size) {
            return new MediaQueueData[size];
        }
    };

    private final JSONObject json;

    MediaQueueData(JSONObject json) {
        this.json = json;
    }

    public JSONObject toJson() {
        return json;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MediaQueueData && JsonUtils.isEquivalent(json, ((MediaQueueData) o).json);
    }

    @Override
    public int hashCode() {
        return json.length();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(json.toString());
    }

    public static final class Builder {
        private JSONObject json = new JSONObject();

        public Builder fromJson(JSONObject json) {
            this.json = json;
            return this;
        }

        public MediaQueueData build() {
            return new MediaQueueData(json);
        }
    }
}
