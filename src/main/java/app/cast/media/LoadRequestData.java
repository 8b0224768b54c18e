package app.cast.media;

import com.google.android.gms.cast.MediaInfo;

import app.remote.client.ObjectEquality;

import org.json.JSONException;
import org.json.JSONObject;

/** What a load asks the receiver for: a media item or a queue, whether to play at once, and where to start (ms). */
public final class LoadRequestData {
    private final MediaInfo mediaInfo;
    private final MediaQueueData queueData;
    private final boolean autoplay;
    private final long currentTime;

    public LoadRequestData(MediaInfo mediaInfo, MediaQueueData queueData, boolean autoplay, long currentTime) {
        this.mediaInfo = mediaInfo;
        this.queueData = queueData;
        this.autoplay = autoplay;
        this.currentTime = currentTime;
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public MediaQueueData getQueueData() {
        return queueData;
    }

    public JSONObject toJson() {
        try {
            JSONObject json = new JSONObject();
            if (mediaInfo != null) {
                json.put("media", mediaInfo.j0());
            }
            if (queueData != null) {
                json.put("queueData", queueData.toJson());
            }
            return json.put("autoplay", autoplay).put("currentTime", ObjectEquality.millisToSeconds(currentTime));
        } catch (JSONException e) {
            return null;
        }
    }
}
