package app.cast.media;

import app.availability.common.HashUtils;
import app.remote.client.ObjectEquality;

import org.json.JSONException;
import org.json.JSONObject;

/** A break clip of a media item: its id and duration (ms). */
public final class MediaTrack {
    private final String id;
    private final long duration;

    public MediaTrack(String id, long duration) {
        this.id = id;
        this.duration = duration;
    }

    public MediaTrack(JSONObject json) throws JSONException {
        this(json.getString("id"), ObjectEquality.toLong(json.optDouble("duration", 0)));
    }

    public String getId() {
        return id;
    }

    public long getDuration() {
        return duration;
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("id", id).put("duration", ObjectEquality.millisToSeconds(duration));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MediaTrack && id.equals(((MediaTrack) o).id) && duration == ((MediaTrack) o).duration;
    }

    @Override
    public int hashCode() {
        return HashUtils.hash(id, duration);
    }
}
