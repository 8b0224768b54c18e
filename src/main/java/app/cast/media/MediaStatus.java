/*
 * Holds a snapshot of a media player's state and converts it between JSON, Android parcels and
 * Java objects. The state is media info, player state, autoplay flag, playback rate, position,
 * volume, active track ids and custom JSON. Unset values use sentinels: NaN for the rate, positive
 * infinity for the position, 0 for the player state, and null for tracks and custom data; toJson
 * leaves those keys out. updateFromJson merges a JSON update into an existing instance and reports
 * whether anything changed. Builder and validate require media info and in-range numbers before a
 * status is handed out, and custom data becomes a string only when parcelling.
 */
package app.cast.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaInfo;

import java.util.Arrays;

import obfuse.NPStringFog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.availability.common.HashUtils;
import app.availability.common.parcel.AbstractSafeParcelable;
import app.availability.common.parcel.ParcelWriter;
import app.availability.util.JsonUtils;
import app.remote.client.ObjectEquality;

public class MediaStatus extends AbstractSafeParcelable {

    public double currentTime;

    /**
     * NaN marks an unknown rate: validate accepts it, toJson omits it and equals matches two NaN
     * rates.
     */
    public double playbackRate = Double.NaN;

    public double volume;

    /**
     * Null means no track list was given, and it is kept distinct from an empty array by both
     * updateFromJson and equals.
     */
    public long[] activeTrackIds;
    public JSONObject customData;

    public MediaInfo mediaInfo;

    public int playerState;

    public boolean autoplay;

    /**
     * String form of customData, set from the constructor argument and refreshed from customData
     * by writeToParcel before it goes into the parcel.
     */
    public String customDataJson;

    /**
     * Bound to this instance, so setState on it changes this object's player state;
     * Builder.resetPlayerState goes through it.
     */
    public final StateUpdater updater = new StateUpdater();
    public static final Parcelable.Creator<MediaStatus> CREATOR = new MediaStatusCreator();

    /**
     * Every constructor creates the wrapped status immediately, and build validates and returns
     * that same instance each time it is called.
     */
    public static class Builder {
        public final MediaStatus status;

        public Builder(MediaInfo mediaInfo) {
            this.status = new MediaStatus(mediaInfo, null);
        }

        public MediaStatus build() {
            this.status.validate();
            return this.status;
        }

        /**
         * Player state 0 is the value toJson treats as unset and omits.
         */
        public Builder resetPlayerState() {
            this.status.getUpdater().setState(0);
            return this;
        }

        public Builder(MediaStatus mediaStatus) {
            this.status = new MediaStatus(mediaStatus, null);
        }

        /**
         * The JSON path allows missing media info at construction; the check only happens in
         * build, through validate.
         */
        public Builder(JSONObject json) throws JSONException {
            this.status = new MediaStatus(json);
        }
    }

    public class StateUpdater {
        public void setState(int playerState) {
            MediaStatus.setPlayerState(MediaStatus.this, playerState);
        }
    }

    /**
     * The access argument is ignored; this overload and the next only delegate to the one-argument
     * constructors.
     */
    public MediaStatus(MediaInfo mediaInfo, ConstructorAccess access) {
        this(mediaInfo);
    }

    public MediaStatus(MediaStatus mediaStatus, ConstructorAccess access) {
        this(mediaStatus);
    }

    /**
     * Static setter used by StateUpdater; it returns the value it stored.
     */
    public static int setPlayerState(MediaStatus status, int playerState) {
        status.playerState = playerState;
        return playerState;
    }

    public long[] getActiveTrackIds() {
        return this.activeTrackIds;
    }

    public boolean isAutoplay() {
        return this.autoplay;
    }

    public JSONObject getCustomData() {
        return this.customData;
    }

    public int getPlayerState() {
        return this.playerState;
    }

    public MediaInfo getMediaInfo() {
        return this.mediaInfo;
    }

    public double getCurrentTime() {
        return this.currentTime;
    }

    public double getVolume() {
        return this.volume;
    }

    public double getPlaybackRate() {
        return this.playbackRate;
    }

    public StateUpdater getUpdater() {
        return this.updater;
    }

    /**
     * Copies the fields but passes no custom data string, then takes the other instance's
     * customData object itself, so customDataJson stays null until writeToParcel refreshes it.
     */
    public MediaStatus(MediaStatus other) {
        this(other.getMediaInfo(), other.getPlayerState(), other.isAutoplay(), other.getPlaybackRate(), other.getCurrentTime(), other.getVolume(), other.getActiveTrackIds(), (String) null);
        if (this.mediaInfo == null) {
            throw new IllegalArgumentException(NPStringFog.decode(""));
        }
        this.customData = other.getCustomData();
    }

    /**
     * Starts from the unset defaults with no media info, then fills in whatever keys the JSON
     * carries.
     */
    public MediaStatus(JSONObject json) throws JSONException {
        this((MediaInfo) null, 0, true, Double.NaN, Double.POSITIVE_INFINITY, 0.0d, (long[]) null, (String) null);
        updateFromJson(json);
    }

    public MediaStatus(MediaInfo mediaInfo, int playerState, boolean autoplay, double playbackRate, double currentTime, double volume, long[] activeTrackIds, String customDataJson) {
        this.mediaInfo = mediaInfo;
        this.playerState = playerState;
        this.autoplay = autoplay;
        this.playbackRate = playbackRate;
        this.currentTime = currentTime;
        this.volume = volume;
        this.activeTrackIds = activeTrackIds;
        this.customDataJson = customDataJson;
        // A custom data string that is not valid JSON is dropped: both the parsed object and the
        // string become null instead of construction failing.
        if (this.customDataJson != null) {
            try {
                this.customData = new JSONObject(this.customDataJson);
            } catch (JSONException e) {
                this.customData = null;
                this.customDataJson = null;
            }
        } else {
            this.customData = null;
        }
    }

    public MediaStatus(MediaInfo mediaInfo) {
        // Defaults are player state 0, autoplay true, rate NaN, position infinity, volume 0, no
        // tracks and no custom data.
        this(mediaInfo, 0, true, Double.NaN, Double.POSITIVE_INFINITY, 0.0d, (long[]) null, (String) null);
        if (mediaInfo == null) {
            throw new IllegalArgumentException(NPStringFog.decode(""));
        }
    }

    /**
     * Only set fields are written, though autoplay and volume are always included. A JSONException
     * stops the filling, and the partly built object is still returned.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (this.mediaInfo != null) {
                json.put(NPStringFog.decode(""), this.mediaInfo.j0());
            }
            if (this.playerState != 0) {
                json.put(NPStringFog.decode(""), this.playerState);
            }
            json.put(NPStringFog.decode(""), this.autoplay);
            if (!Double.isNaN(this.playbackRate)) {
                json.put(NPStringFog.decode(""), this.playbackRate);
            }
            if (this.currentTime != Double.POSITIVE_INFINITY) {
                json.put(NPStringFog.decode(""), this.currentTime);
            }
            json.put(NPStringFog.decode(""), this.volume);
            if (this.activeTrackIds != null) {
                JSONArray tracks = new JSONArray();
                // Ids keep their array order, and an empty array still produces an empty JSON
                // array.
                for (long trackId : this.activeTrackIds) {
                    tracks.put(trackId);
                }
                json.put(NPStringFog.decode(""), tracks);
            }
            if (this.customData != null) {
                json.put(NPStringFog.decode(""), this.customData);
            }
        } catch (JSONException e) {
        }
        return json;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaStatus)) {
            return false;
        }
        MediaStatus mediaStatus = (MediaStatus) obj;
        // Custom data must be absent on both sides or present on both, and present values are
        // compared by JSON equivalence rather than by identity.
        if ((this.customData == null) != (mediaStatus.customData == null)) {
            return false;
        }
        if (this.customData != null && mediaStatus.customData != null && !JsonUtils.isEquivalent(this.customData, mediaStatus.customData)) {
            return false;
        }
        if (ObjectEquality.equal(this.mediaInfo, mediaStatus.mediaInfo) && this.playerState == mediaStatus.playerState && this.autoplay == mediaStatus.autoplay) {
            // NaN never equals itself under ==, so two unset rates are matched explicitly, while a
            // NaN and a number stay unequal.
            if ((Double.isNaN(this.playbackRate) && Double.isNaN(mediaStatus.playbackRate)) || this.playbackRate == mediaStatus.playbackRate) {
                // Position and volume use exact comparison, unlike the 1e-07 tolerance in
                // updateFromJson; track arrays are compared by content and order.
                return this.currentTime == mediaStatus.currentTime && this.volume == mediaStatus.volume && Arrays.equals(this.activeTrackIds, mediaStatus.activeTrackIds);
            }
            return false;
        }
        return false;
    }

    /**
     * The checks run in order: media info present, rate NaN or not negative, position not NaN
     * (infinity passes), volume a non-negative number. The first failure throws
     * IllegalArgumentException.
     */
    public final void validate() {
        if (this.mediaInfo == null) {
            throw new IllegalArgumentException(NPStringFog.decode(""));
        } else if (!Double.isNaN(this.playbackRate) && this.playbackRate < 0.0d) {
            throw new IllegalArgumentException(NPStringFog.decode(""));
        } else if (Double.isNaN(this.currentTime)) {
            throw new IllegalArgumentException(NPStringFog.decode(""));
        } else if (Double.isNaN(this.volume) || this.volume < 0.0d) {
            throw new IllegalArgumentException(NPStringFog.decode(""));
        }
    }

    // Returns whether anything changed; custom data in the JSON always counts as a change.
    public boolean updateFromJson(JSONObject json) throws JSONException {
        boolean changed = false;
        String mediaKey = NPStringFog.decode("");
        if (json.has(mediaKey)) {
            // A media key always counts as a change, even for identical media, because no
            // comparison is made.
            this.mediaInfo = new MediaInfo(json.getJSONObject(mediaKey));
            changed = true;
        }
        String playerStateKey = NPStringFog.decode("");
        if (json.has(playerStateKey)) {
            int value = json.getInt(playerStateKey);
            if (this.playerState != value) {
                this.playerState = value;
                changed = true;
            }
        }
        String autoplayKey = NPStringFog.decode("");
        if (json.has(autoplayKey)) {
            boolean value = json.getBoolean(autoplayKey);
            if (this.autoplay != value) {
                this.autoplay = value;
                changed = true;
            }
        }
        // optDouble yields NaN when the key is missing or not numeric, so an update without a rate
        // clears a known rate. A change is recorded when one value is set and the other unset, or
        // when they differ by more than 1e-07: 1.0 to 1.00000005 is ignored, 1.0 to 1.5 is
        // applied.
        double rate = json.optDouble(NPStringFog.decode(""));
        if (Double.isNaN(rate) != Double.isNaN(this.playbackRate)
                || (!Double.isNaN(rate) && Math.abs(rate - this.playbackRate) > 1e-07)) {
            this.playbackRate = rate;
            changed = true;
        }
        String currentTimeKey = NPStringFog.decode("");
        if (json.has(currentTimeKey)) {
            double value = json.getDouble(currentTimeKey);
            // Differences of 1e-07 or less count as noise: with a current 10.0 and an incoming
            // 10.00000005, both the time and the changed flag stay as they are.
            if (Math.abs(value - this.currentTime) > 1e-07) {
                this.currentTime = value;
                changed = true;
            }
        }
        String volumeKey = NPStringFog.decode("");
        if (json.has(volumeKey)) {
            double value = json.getDouble(volumeKey);
            if (Math.abs(value - this.volume) > 1e-07) {
                this.volume = value;
                changed = true;
            }
        }
        // The incoming ids are parsed first and assigned only if they differ, and an absent key
        // keeps the existing ids.
        long[] trackIds = null;
        boolean tracksChanged = false;
        String tracksKey = NPStringFog.decode("");
        if (json.has(tracksKey)) {
            JSONArray tracks = json.getJSONArray(tracksKey);
            int length = tracks.length();
            trackIds = new long[length];
            for (int index = 0; index < length; index++) {
                trackIds[index] = tracks.getLong(index);
            }
            // A null current list or a different length counts as changed, so an empty JSON array
            // replaces a null list. Otherwise ids are compared in order, which makes [1, 2] to [2,
            // 1] a change.
            if (this.activeTrackIds == null || this.activeTrackIds.length != length) {
                tracksChanged = true;
            } else {
                for (int index = 0; index < length; index++) {
                    if (this.activeTrackIds[index] != trackIds[index]) {
                        tracksChanged = true;
                        break;
                    }
                }
            }
        }
        if (tracksChanged) {
            this.activeTrackIds = trackIds;
            changed = true;
        }
        String customDataKey = NPStringFog.decode("");
        if (json.has(customDataKey)) {
            // The old object is replaced outright, with no equivalence check.
            this.customData = json.getJSONObject(customDataKey);
            return true;
        }
        return changed;
    }

    @Override
    public int hashCode() {
        // Track ids are hashed by content to match Arrays.equals in equals, and custom data is
        // hashed through its string form.
        return HashUtils.hash(this.mediaInfo, Integer.valueOf(this.playerState), Boolean.valueOf(this.autoplay), Double.valueOf(this.playbackRate), Double.valueOf(this.currentTime), Double.valueOf(this.volume), Integer.valueOf(Arrays.hashCode(this.activeTrackIds)), String.valueOf(this.customData));
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JSONObject json = this.customData;
        // Refreshing first makes field 9 carry what customData holds at write time, not the
        // constructor's original text.
        this.customDataJson = json == null ? null : json.toString();
        int beginHeader = ParcelWriter.beginHeader(parcel);
        // Fields are written with ids 2 to 9 between beginHeader and finishHeader, which receives
        // the position beginHeader returned.
        ParcelWriter.writeParcelable(parcel, 2, getMediaInfo(), flags, false);
        ParcelWriter.writeInt(parcel, 3, getPlayerState());
        ParcelWriter.writeBoolean(parcel, 4, isAutoplay());
        ParcelWriter.writeDouble(parcel, 5, getPlaybackRate());
        ParcelWriter.writeDouble(parcel, 6, getCurrentTime());
        ParcelWriter.writeDouble(parcel, 7, getVolume());
        ParcelWriter.writeLongArray(parcel, 8, getActiveTrackIds(), false);
        ParcelWriter.writeString(parcel, 9, this.customDataJson, false);
        ParcelWriter.finishHeader(parcel, beginHeader);
    }
}
