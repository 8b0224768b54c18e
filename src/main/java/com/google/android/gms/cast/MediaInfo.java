package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import app.availability.common.HashUtils;
import app.cast.media.MediaTrack;
import app.cast.media.l_2;
import app.remote.client.ObjectEquality;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A media item to cast: its content id and type, stream type (2 = live), metadata, duration and absolute start time
 * (-1 = none, times in ms, seconds in JSON) and its break clips. It goes to the receiver as JSON, across a Parcel as
 * the same JSON.
 */
public final class MediaInfo implements Parcelable {
    public static final Parcelable.Creator<MediaInfo> CREATOR = new Parcelable.Creator<MediaInfo>() {
        @Override
        public MediaInfo createFromParcel(Parcel in) {
            try {
                return new MediaInfo(new JSONObject(in.readString()));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public MediaInfo[] newArray(int size) {
            return new MediaInfo[size];
        }
    };

    private final String contentId;
    private int streamType = -1;
    private String contentType;
    private l_2 metadata;
    private long duration = -1;
    private long startAbsoluteTime = -1;
    private List<MediaTrack> breakClips;

    public MediaInfo(String contentId, int streamType, String contentType, l_2 metadata, long duration) {
        this.contentId = contentId;
        this.streamType = streamType;
        this.contentType = contentType;
        this.metadata = metadata;
        this.duration = duration;
    }

    public MediaInfo(JSONObject json) throws JSONException {
        contentId = json.getString("contentId");
        p0(json);
    }

    public String getContentType() {
        return contentType;
    }

    /** The stream type: 1 buffered, 2 live, -1 unknown. */
    public int f0() {
        return streamType;
    }

    /** The break clips. */
    public List<MediaTrack> V() {
        return breakClips;
    }

    public l_2 c0() {
        return metadata;
    }

    /** The absolute start time of a live stream, -1 when none. */
    public long d0() {
        return startAbsoluteTime;
    }

    /** The duration, -1 when unknown. */
    public long e0() {
        return duration;
    }

    public JSONObject j0() {
        JSONObject json = new JSONObject();
        try {
            json.put("contentId", contentId);
            json.put("streamType", streamType);
            json.putOpt("contentType", contentType);
            if (metadata != null) {
                json.put("metadata", metadata.toJson());
            }
            if (duration >= 0) {
                json.put("duration", ObjectEquality.millisToSeconds(duration));
            }
            if (startAbsoluteTime >= 0) {
                json.put("startAbsoluteTime", ObjectEquality.millisToSeconds(startAbsoluteTime));
            }
            if (breakClips != null) {
                JSONArray clips = new JSONArray();
                for (MediaTrack clip : breakClips) {
                    clips.put(clip.toJson());
                }
                json.put("breakClips", clips);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    /** Takes in the fields that the JSON holds; the others stay. */
    public void p0(JSONObject json) throws JSONException {
        streamType = json.optInt("streamType", streamType);
        contentType = json.optString("contentType", contentType);
        if (json.has("metadata")) {
            metadata = new l_2(json.getJSONObject("metadata"));
        }
        if (json.has("duration")) {
            duration = ObjectEquality.toLong(json.getDouble("duration"));
        }
        if (json.has("startAbsoluteTime")) {
            startAbsoluteTime = ObjectEquality.toLong(json.getDouble("startAbsoluteTime"));
        }
        JSONArray clips = json.optJSONArray("breakClips");
        if (clips != null) {
            breakClips = new ArrayList<>();
            for (int i = 0; i < clips.length(); i++) {
                breakClips.add(new MediaTrack(clips.getJSONObject(i)));
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MediaInfo)) {
            return false;
        }
        MediaInfo other = (MediaInfo) o;
        return HashUtils.equal(contentId, other.contentId) && streamType == other.streamType
                && HashUtils.equal(contentType, other.contentType) && HashUtils.equal(metadata, other.metadata)
                && duration == other.duration && startAbsoluteTime == other.startAbsoluteTime
                && HashUtils.equal(breakClips, other.breakClips);
    }

    @Override
    public int hashCode() {
        return HashUtils.hash(contentId, streamType, contentType, metadata, duration, startAbsoluteTime, breakClips);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(j0().toString());
    }
}
