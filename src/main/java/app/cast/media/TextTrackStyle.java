package app.cast.media;

import android.os.Parcel;
import android.os.Parcelable;

import app.availability.util.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** The style of the text tracks, as the receiver gives it: compared and carried as its JSON. */
public final class TextTrackStyle implements Parcelable {
    public static final Parcelable.Creator<TextTrackStyle> CREATOR = new Parcelable.Creator<TextTrackStyle>() {
        @Override
        public TextTrackStyle createFromParcel(Parcel in) {
            try {
                return new TextTrackStyle(new JSONObject(in.readString()));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public TextTrackStyle[] newArray(int size) {
            return new TextTrackStyle[size];
        }
    };

    private final JSONObject json;

    public TextTrackStyle(JSONObject json) {
        this.json = json;
    }

    /** The style in the JSON, or null. */
    public static TextTrackStyle fromJson(JSONObject json) {
        return json == null ? null : new TextTrackStyle(json);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TextTrackStyle && JsonUtils.isEquivalent(json, ((TextTrackStyle) o).json);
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
}
