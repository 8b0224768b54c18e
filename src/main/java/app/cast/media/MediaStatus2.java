/*
 * Holds a media player's status, parsed from JSON status messages and carried across processes as
 * a parcel. The JSON constructor starts from zero values and runs updateFromJson once; each later
 * message is merged into the same object by updateFromJson, which returns bit flags naming the
 * parts that changed. Queue items live in items, and setItems rebuilds itemIndexes alongside the
 * list so lookups by key find a list position. writeToParcel writes every field under a numbered
 * id, and the field constructor takes the same values back, parsing customDataText into
 * customData.
 */
package app.cast.media;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseArray;

import com.google.android.gms.cast.MediaInfo;

import app.availability.common.HashUtils;
import app.availability.common.parcel.AbstractSafeParcelable;
import app.availability.common.parcel.ParcelWriter;
import app.availability.util.JsonUtils;
import app.remote.client.DebugLog;
import app.remote.client.ObjectEquality;
import app.sdk.mobile.services.cast.client.parser.StatusParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import obfuse.NPStringFog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MediaStatus2 extends AbstractSafeParcelable {

    public static final DebugLog LOGGER = new DebugLog(NPStringFog.decode(""));
    /**
     * Rebuilds instances from a parcel written by writeToParcel.
     */
    public static final Parcelable.Creator<MediaStatus2> CREATOR = new Notification2();
    public MediaInfo mediaInfo;
    public long playbackPosition;
    public int currentItemId;
    public double playbackRate;
    public int playerState;
    public int idleReason;
    public long streamDuration;
    /**
     * Bit mask of commands; isMediaCommandSupported tests it with a bitwise AND.
     */
    public long mediaCommands;
    public double volume;
    public boolean muted;
    /**
     * Null when the last status message carried no track id array.
     */
    public long[] activeTrackIds;
    public int queueRepeatMode;
    public int queueStartIndex;
    /**
     * Text form of customData; writeToParcel refreshes it, and updateFromJson sets it to null
     * whenever it replaces customData.
     */
    public String customDataText;
    public JSONObject customData;
    public int repeatMode;
    public boolean autoplay;
    /**
     * Replaced by updateFromJson only when the parsed object differs, and autoplay follows whether
     * it is non-null.
     */
    public ConfigStore currentItem;
    public TextTrackStyle textTrackStyle;
    public LiveSeekableRange liveSeekable;
    public MediaQueueData mediaQueueData;

    public final Updater updater;
    public final List<MediaStatus> items;
    /**
     * Maps a key to the item's position in items; setItems keeps it in step with that list.
     */
    public final SparseArray<Integer> itemIndexes;

    /**
     * The collections are created before updateFromJson runs because that method reads and clears
     * them. Passing 0 as the flags means the volume block is read.
     */
    public MediaStatus2(org.json.JSONObject objectData) throws JSONException {
        this.updater = new Updater();
        this.items = new ArrayList();
        this.itemIndexes = new SparseArray<>();
        this.updateFromJson(objectData, 0);
    }

    /**
     * Returns true only for player state 1. Idle reason 2 gives true unless streamType is 2; idle
     * reasons 1 and 3 give true only when currentRepeatMode is 0; any other idle reason gives
     * true. Example: (1, 2, 0, 2) is false, (1, 0, 5, 1) is true, (1, 3, 1, 1) is false.
     */
    public static boolean isWaitingForLoad(int playerState, int idleReason, int currentRepeatMode, int streamType) {
        if (playerState != 1) {
            return false;
        }
        if (idleReason != 1) {
            if (idleReason != 2) {
                if (idleReason != 3) {
                    return true;
                }
            } else {
                return streamType != 2;
            }
        }
        return currentRepeatMode == 0;
    }

    // Copies the source and lifts the keys of the nested object to the top level, dropping the nested key.
    public static JSONObject flattenCustomData(JSONObject sourceData) {
        // The same key both locates the nested object and is removed from the copy at the end.
        String customDataField = NPStringFog.decode("");
        JSONObject data = sourceData.optJSONObject(customDataField);
        // With no nested object under the key, the input object itself is returned, not a copy.
        if (data == null) {
            return sourceData;
        }

        try {
            List<String> fieldNames = new ArrayList<>();
            for (Iterator<String> it = sourceData.keys(); it.hasNext(); ) {
                fieldNames.add(it.next());
            }
            // Copies every top-level name into a new object, so the puts below leave sourceData
            // unchanged.
            JSONObject target = new JSONObject(sourceData, fieldNames.toArray(new String[0]));

            for (Iterator<String> it = data.keys(); it.hasNext(); ) {
                String key = it.next();
                // A nested key that matches a top-level key overwrites the top-level value.
                target.put(key, data.get(key));
            }
            target.remove(customDataField);
            return target;
        } catch (JSONException e) {
            // On any JSON failure the unflattened input is returned instead.
            return sourceData;
        }
    }

    public final long getPlaybackPosition() {
        return this.playbackPosition;
    }

    /** The media session id (kept in playbackPosition). */
    public final long getMediaSessionId() {
        return this.playbackPosition;
    }

    /** The stream position in ms (kept in streamDuration). */
    public final long getStreamPosition() {
        return this.streamDuration;
    }

    public final boolean isLoadingState() {
        MediaInfo mediaInfo = this.mediaInfo;
        // With no media info the stream type is -1, so idle reason 2 then counts as waiting.
        return isWaitingForLoad(this.playerState, this.idleReason, this.queueRepeatMode, mediaInfo == null ? -1 : mediaInfo.f0());
    }

    public long[] getActiveTrackIds() {
        return this.activeTrackIds;
    }

    public ConfigStore getCurrentItem() {
        return this.currentItem;
    }

    /**
     * Looks up the track in the media info whose id equals the current item's id.
     */
    public MediaTrack findActiveTrack() {
        String currentId;
        ConfigStore item = this.currentItem;
        // Returns null when there is no current item or media info, or when the item's id is null
        // or empty.
        if (item == null || this.mediaInfo == null || TextUtils.isEmpty(currentId = item.getId())) {
            return null;
        }

        List<MediaTrack> tracks = this.mediaInfo.V();
        // A null or empty track list, or no id match, also yields null.
        if (tracks != null && !tracks.isEmpty()) {
            for (MediaTrack track : tracks) {
                if (currentId.equals(track.getId())) {
                    return track;
                }
            }
        }
        return null;
    }

    public int getCurrentItemId() {
        return this.currentItemId;
    }

    public int getIdleReason() {
        return this.idleReason;
    }

    public Integer getItemIndexById(int itemId) {
        return this.itemIndexes.get(itemId);
    }

    public MediaStatus getItemByItemId(int itemId) {
        Integer index = this.itemIndexes.get(itemId);
        // Returns null for an unknown key; a known key is used as a position in items.
        return index == null ? null : this.items.get(index);
    }

    public MediaStatus getItemAtIndex(int index) {
        // Out-of-range positions, including negatives, give null rather than throwing.
        return index >= 0 && index < this.items.size() ? this.items.get(index) : null;
    }

    public LiveSeekableRange getLiveSeekable() {
        return this.liveSeekable;
    }

    public int getQueueRepeatMode() {
        return this.queueRepeatMode;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MediaStatus2)) {
            return false;
        }

        MediaStatus2 status = (MediaStatus2) other;
        // customData takes part only by presence here and by JSON equivalence below when both are
        // set, so key order inside it does not matter; customDataText and updater are not
        // compared.
        boolean customDataMatches = (this.customData == null) == (status.customData == null);
        return customDataMatches
                && this.playbackPosition == status.playbackPosition
                && this.currentItemId == status.currentItemId
                && this.playbackRate == status.playbackRate
                && this.playerState == status.playerState
                && this.idleReason == status.idleReason
                && this.streamDuration == status.streamDuration
                && this.volume == status.volume
                && this.muted == status.muted
                && this.queueRepeatMode == status.queueRepeatMode
                && this.queueStartIndex == status.queueStartIndex
                && this.repeatMode == status.repeatMode
                && Arrays.equals(this.activeTrackIds, status.activeTrackIds)
                && ObjectEquality.equal(this.mediaCommands, status.mediaCommands)
                && ObjectEquality.equal(this.items, status.items)
                && ObjectEquality.equal(this.mediaInfo, status.mediaInfo)
                && (this.customData == null || status.customData == null
                    || JsonUtils.isEquivalent(this.customData, status.customData))
                && this.autoplay == status.isAutoplay()
                && ObjectEquality.equal(this.currentItem, status.currentItem)
                && ObjectEquality.equal(this.textTrackStyle, status.textTrackStyle)
                && ObjectEquality.equal(this.liveSeekable, status.liveSeekable)
                && HashUtils.equal(this.mediaQueueData, status.mediaQueueData);
    }

    public MediaInfo getMediaInfo() {
        return this.mediaInfo;
    }

    public double getPlaybackRate() {
        return this.playbackRate;
    }

    public int getPlayerState() {
        return this.playerState;
    }

    @Override
    public int hashCode() {
        // customData is hashed through its string form.
        return HashUtils.hash(
                this.mediaInfo,
                this.playbackPosition,
                this.currentItemId,
                this.playbackRate,
                this.playerState,
                this.idleReason,
                this.streamDuration,
                this.mediaCommands,
                this.volume,
                this.muted,
                Arrays.hashCode(this.activeTrackIds),
                this.queueRepeatMode,
                this.queueStartIndex,
                String.valueOf(this.customData),
                this.repeatMode,
                this.items,
                this.autoplay,
                this.currentItem,
                this.textTrackStyle,
                this.liveSeekable,
                this.mediaQueueData);
    }

    public int getQueueStartIndex() {
        return this.queueStartIndex;
    }

    public MediaQueueData getMediaQueueData() {
        return this.mediaQueueData;
    }

    public MediaStatus getItem(int index) {
        return getItemAtIndex(index);
    }

    public MediaStatus findItemById(int itemId) {
        return getItemByItemId(itemId);
    }

    public int getItemCount() {
        return this.items.size();
    }

    public List<MediaStatus> getItems() {
        return this.items;
    }

    public int getRepeatMode() {
        return this.repeatMode;
    }

    public long getStreamDuration() {
        return this.streamDuration;
    }

    public double getVolume() {
        return this.volume;
    }

    public TextTrackStyle getTextTrackStyle() {
        return this.textTrackStyle;
    }

    public Updater getUpdater() {
        return this.updater;
    }

    public boolean isMediaCommandSupported(long mediaCommand) {
        // True if any bit of the given mask is supported. Example: with mediaCommands 2, a mask of
        // 3 gives true and a mask of 4 gives false.
        return (mediaCommand & this.mediaCommands) != 0L;
    }

    public boolean isMuted() {
        return this.muted;
    }

    public boolean isAutoplay() {
        return this.autoplay;
    }

    // Returns a bit mask telling which parts of the status changed.
    public final int updateFromJson(JSONObject sourceData, int updateFlags) throws JSONException {
        // Flags: 1 position changed, 2 general status changed, 4 a nested key was present in the
        // media object, 8 queue items or repeat mode changed, 16 queue start index changed, 32
        // current item changed, 64 text track style changed, 128 a duration was present. Custom
        // data nested in the message is lifted to the top level first, so its keys can overwrite
        // standard fields.
        int resultFlags = 0;
        JSONObject data = flattenCustomData(sourceData);

        // getLong throws JSONException when the key is missing, so every message must carry this
        // value.
        long position = data.getLong(NPStringFog.decode(""));
        boolean positionChanged = position != this.playbackPosition;
        this.playbackPosition = position;
        if (positionChanged) {
            resultFlags |= 1;
        }

        if (data.has(NPStringFog.decode(""))) {
            String stateName = data.getString(NPStringFog.decode(""));
            // A state name that matches none of the five known names maps to 0.
            int nextState = 0;
            if (stateName.equals(NPStringFog.decode(""))) {
                nextState = 1;
            } else if (stateName.equals(NPStringFog.decode(""))) {
                nextState = 2;
            } else if (stateName.equals(NPStringFog.decode(""))) {
                nextState = 3;
            } else if (stateName.equals(NPStringFog.decode(""))) {
                nextState = 4;
            } else if (stateName.equals(NPStringFog.decode(""))) {
                nextState = 5;
            }
            if (nextState != this.playerState) {
                this.playerState = nextState;
                resultFlags |= 2;
            }

            // The idle reason is read only when the new state is 1; in any other state the
            // previous idle reason is kept, not reset.
            if (nextState == 1 && data.has(NPStringFog.decode(""))) {
                String reasonName = data.getString(NPStringFog.decode(""));
                // Unmatched reason names map to 0, and 0 is also compared against the stored
                // value.
                int nextReason = 0;
                if (reasonName.equals(NPStringFog.decode(""))) {
                    nextReason = 2;
                } else if (reasonName.equals(NPStringFog.decode(""))) {
                    nextReason = 3;
                } else if (reasonName.equals(NPStringFog.decode(""))) {
                    nextReason = 1;
                } else if (reasonName.equals(NPStringFog.decode(""))) {
                    nextReason = 4;
                }
                if (nextReason != this.idleReason) {
                    this.idleReason = nextReason;
                    resultFlags |= 2;
                }
            }
        }

        if (data.has(NPStringFog.decode(""))) {
            double rate = data.getDouble(NPStringFog.decode(""));
            if (rate != this.playbackRate) {
                this.playbackRate = rate;
                resultFlags |= 2;
            }
        }

        if (data.has(NPStringFog.decode(""))) {
            long duration = ObjectEquality.toLong(data.getDouble(NPStringFog.decode("")));
            if (duration != this.streamDuration) {
                this.streamDuration = duration;
                resultFlags |= 2;
            }
            // Bit 128 is set whenever the key is present, even when the value is unchanged.
            resultFlags |= 128;
        }

        if (data.has(NPStringFog.decode(""))) {
            long commands = data.getLong(NPStringFog.decode(""));
            if (commands != this.mediaCommands) {
                this.mediaCommands = commands;
                resultFlags |= 2;
            }
        }

        // Bit 1 of updateFlags suppresses the volume block, leaving volume and muted as they are.
        if (data.has(NPStringFog.decode("")) && (updateFlags & 1) == 0) {
            JSONObject volumeData = data.getJSONObject(NPStringFog.decode(""));
            double nextVolume = volumeData.getDouble(NPStringFog.decode(""));
            if (nextVolume != this.volume) {
                this.volume = nextVolume;
                resultFlags |= 2;
            }
            boolean nextMuted = volumeData.getBoolean(NPStringFog.decode(""));
            if (nextMuted != this.muted) {
                this.muted = nextMuted;
                resultFlags |= 2;
            }
        }

        boolean trackIdsChanged = false;
        if (data.has(NPStringFog.decode(""))) {
            long[] trackIds = ObjectEquality.toLongArray(data.getJSONArray(NPStringFog.decode("")));
            // Starts as changed when there was no previous array or the lengths differ; otherwise
            // the loop compares entries one by one and stops at the first mismatch. Example: [1,2]
            // then [1,3] changes at index 1.
            boolean changed = this.activeTrackIds == null || this.activeTrackIds.length != trackIds.length;
            int index = 0;
            while (!changed) {
                if (index >= trackIds.length) {
                    break;
                }
                if (this.activeTrackIds[index] != trackIds[index]) {
                    changed = true;
                    break;
                }
                index++;
            }
            if (changed) {
                this.activeTrackIds = trackIds;
            }
            trackIdsChanged = changed;
        } else if (this.activeTrackIds != null) {
            this.activeTrackIds = null;
            trackIdsChanged = true;
        }
        if (trackIdsChanged) {
            resultFlags |= 2;
        }

        // Bit 2 is set whenever custom data is present, even if it is unchanged.
        if (data.has(NPStringFog.decode(""))) {
            this.customData = data.getJSONObject(NPStringFog.decode(""));
            this.customDataText = null;
            resultFlags |= 2;
        }

        if (data.has(NPStringFog.decode(""))) {
            JSONObject mediaData = data.getJSONObject(NPStringFog.decode(""));
            MediaInfo nextMediaInfo = new MediaInfo(mediaData);
            // A newly parsed MediaInfo replaces the stored one only when they differ.
            if (this.mediaInfo == null || !this.mediaInfo.equals(nextMediaInfo)) {
                this.mediaInfo = nextMediaInfo;
                resultFlags |= 2;
            }
            if (mediaData.has(NPStringFog.decode(""))) {
                resultFlags |= 4;
            }
        }

        if (data.has(NPStringFog.decode(""))) {
            int nextItemId = data.getInt(NPStringFog.decode(""));
            if (nextItemId != this.currentItemId) {
                this.currentItemId = nextItemId;
                resultFlags |= 2;
            }
        }

        // A missing key counts as 0, so an absent value resets a nonzero start index and sets bit
        // 16.
        int nextQueueStartIndex = data.optInt(NPStringFog.decode(""), 0);
        if (nextQueueStartIndex != this.queueStartIndex) {
            this.queueStartIndex = nextQueueStartIndex;
            resultFlags |= 16;
        }

        // As with the start index, a missing key resets the repeat mode to 0.
        int nextQueueRepeatMode = data.optInt(NPStringFog.decode(""), 0);
        if (nextQueueRepeatMode != this.queueRepeatMode) {
            this.queueRepeatMode = nextQueueRepeatMode;
            resultFlags |= 2;
        }

        // Computed after the media info update above, so a new stream type in this message is
        // used.
        int streamType = this.mediaInfo == null ? -1 : this.mediaInfo.f0();
        boolean queueChanged;
        // While waiting for a load the queue is reset, and bit 8 is set only if items were
        // non-empty beforehand; repeatMode is cleared only in that case too.
        if (isWaitingForLoad(this.playerState, this.idleReason, this.queueRepeatMode, streamType)) {
            queueChanged = false;
            this.currentItemId = 0;
            this.queueRepeatMode = 0;
            this.queueStartIndex = 0;
            if (!this.items.isEmpty()) {
                this.repeatMode = 0;
                this.items.clear();
                this.itemIndexes.clear();
                queueChanged = true;
            }
            if (queueChanged) {
                resultFlags |= 8;
            }
        } else {
            String repeatModeName = NPStringFog.decode("");
            // Despite its name, this flag collects every queue change, not only repeat mode
            // changes; it decides bit 8.
            boolean repeatModeChanged = false;
            if (data.has(repeatModeName)) {
                Integer nextRepeatMode = StatusParser.parse(data.getString(repeatModeName));
                // An unrecognized repeat mode string parses to null and keeps the current value.
                int newRepeatMode = nextRepeatMode == null ? this.repeatMode : nextRepeatMode;
                if (this.repeatMode != newRepeatMode) {
                    this.repeatMode = newRepeatMode;
                    repeatModeChanged = true;
                }
            }

            if (data.has(NPStringFog.decode(""))) {
                JSONArray itemsData = data.getJSONArray(NPStringFog.decode(""));
                int itemCount = itemsData.length();
                // First pass records each entry's key by its position in the array.
                SparseArray<Integer> itemIndexMap = new SparseArray<>();
                for (int index = 0; index < itemCount; index++) {
                    itemIndexMap.put(index, itemsData.getJSONObject(index).getInt(NPStringFog.decode("")));
                }

                List<MediaStatus> updatedItems = new ArrayList<>();
                for (int index = 0; index < itemCount; index++) {
                    Integer itemId = itemIndexMap.get(index);
                    JSONObject itemData = itemsData.getJSONObject(index);
                    // Existing items are reused and updated in place, so their identity survives
                    // across messages.
                    MediaStatus existingItem = getItemByItemId(itemId);

                    if (existingItem != null) {
                        repeatModeChanged |= existingItem.updateFromJson(itemData);
                        updatedItems.add(existingItem);
                        Integer existingIndex = getItemIndexById(itemId);
                        // An existing item found at a different position counts as a queue change.
                        if (index != existingIndex) {
                            repeatModeChanged = true;
                        }
                    } else {
                        // A new entry matching the current item id is built from the current media
                        // info and then updated from its JSON.
                        if (itemId == this.currentItemId && this.mediaInfo != null) {
                            MediaStatus created = new MediaStatus.Builder(this.mediaInfo).build();
                            created.updateFromJson(itemData);
                            updatedItems.add(created);
                        } else {
                            updatedItems.add(new MediaStatus(itemData));
                        }
                        repeatModeChanged = true;
                    }
                }

                // A length difference catches removed items, which the loop above cannot see.
                if (this.items.size() != itemCount) {
                    repeatModeChanged = true;
                }
                // Rebuilds items and itemIndexes together; calling it before the loop finished
                // would break the getItemByItemId lookups above.
                setItems(updatedItems);
            }

            if (repeatModeChanged) {
                resultFlags |= 8;
            }
        }

        ConfigStore previousItem = this.currentItem;
        ConfigStore nextItem = ConfigStore.fromJson(data.optJSONObject(NPStringFog.decode("")));
        // Fires when an item appears or when a non-null item differs from the new one; going from
        // an item to none also fires, since equals on null is false for a non-null item.
        if ((previousItem == null && nextItem != null) || (previousItem != null && !previousItem.equals(nextItem))) {
            this.autoplay = nextItem != null;
            this.currentItem = nextItem;
            resultFlags |= 32;
        }

        TextTrackStyle previousStyle = this.textTrackStyle;
        TextTrackStyle nextStyle = TextTrackStyle.fromJson(data.optJSONObject(NPStringFog.decode("")));
        // Same change rule as the current item, reported with bit 64.
        if ((previousStyle == null && nextStyle != null) || (previousStyle != null && !previousStyle.equals(nextStyle))) {
            this.textTrackStyle = nextStyle;
            resultFlags |= 64;
        }

        if (data.has(NPStringFog.decode(""))) {
            MediaInfo mediaInfo = this.mediaInfo;
            // Ignored when no media info exists yet, so no flag is set then.
            if (mediaInfo != null) {
                mediaInfo.p0(data.getJSONObject(NPStringFog.decode("")));
                resultFlags |= 2;
            }
        }

        if (data.has(NPStringFog.decode(""))) {
            // Replaced whenever present, without setting any change flag.
            this.mediaQueueData = (new MediaQueueData.Builder()).fromJson(data.getJSONObject(
                    NPStringFog.decode(""))).build();
        }

        if (data.has(NPStringFog.decode(""))) {
            // Bit 2 is set whenever the key is present; a previous range with no key in the
            // message is cleared and also flagged.
            this.liveSeekable = LiveSeekableRange.fromJson(data.optJSONObject(
                    NPStringFog.decode("")));
            resultFlags |= 2;
        } else if (this.liveSeekable != null) {
            resultFlags |= 2;
            this.liveSeekable = null;
        }

        return resultFlags;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // customData is serialized here so the parcel carries its current text; the field
        // constructor parses it back.
        this.customDataText = this.customData == null ? null : this.customData.toString();
        // The header position is kept so finishHeader can fill in the written length after all
        // fields.
        int headerPosition = ParcelWriter.beginHeader(dest);

        // Ids 2 to 22 identify each field in the parcel; changing or reusing an id changes what a
        // reader of this layout gets.
        ParcelWriter.writeParcelable(dest, 2, this.getMediaInfo(), flags, false);
        ParcelWriter.writeLong(dest, 3, this.playbackPosition);
        ParcelWriter.writeInt(dest, 4, this.getCurrentItemId());
        ParcelWriter.writeDouble(dest, 5, this.getPlaybackRate());
        ParcelWriter.writeInt(dest, 6, this.getPlayerState());
        ParcelWriter.writeInt(dest, 7, this.getIdleReason());
        ParcelWriter.writeLong(dest, 8, this.getStreamDuration());
        ParcelWriter.writeLong(dest, 9, this.mediaCommands);
        ParcelWriter.writeDouble(dest, 10, this.getVolume());
        ParcelWriter.writeBoolean(dest, 11, this.isMuted());
        ParcelWriter.writeLongArray(dest, 12, this.getActiveTrackIds(), false);
        ParcelWriter.writeInt(dest, 13, this.getQueueRepeatMode());
        ParcelWriter.writeInt(dest, 14, this.getQueueStartIndex());
        ParcelWriter.writeString(dest, 15, this.customDataText, false);
        ParcelWriter.writeInt(dest, 16, this.repeatMode);
        ParcelWriter.writeTypedList(dest, 17, this.items, false);
        ParcelWriter.writeBoolean(dest, 18, this.isAutoplay());
        ParcelWriter.writeParcelable(dest, 19, this.getCurrentItem(), flags, false);
        ParcelWriter.writeParcelable(dest, 20, this.getTextTrackStyle(), flags, false);
        ParcelWriter.writeParcelable(dest, 21, this.getLiveSeekable(), flags, false);
        ParcelWriter.writeParcelable(dest, 22, this.getMediaQueueData(), flags, false);
        ParcelWriter.finishHeader(dest, headerPosition);
    }

    public final void setItems(List<MediaStatus> newItems) {
        // Both structures are cleared first, so a null list leaves the status with no items.
        this.items.clear();
        this.itemIndexes.clear();
        if (newItems == null) {
            return;
        }

        for (int index = 0; index < newItems.size(); index++) {
            MediaStatus item = newItems.get(index);
            this.items.add(item);
            this.itemIndexes.put(item.getPlayerState(), index);
        }
    }

    public MediaStatus2(
            MediaInfo mediaInfo,
            long playbackPosition,
            int currentItemId,
            double playbackRate,
            int playerState,
            int idleReason,
            long streamDuration,
            long mediaCommands,
            double volume,
            boolean muted,
            long[] activeTrackIds,
            int queueRepeatMode,
            int queueStartIndex,
            String customDataText,
            int repeatMode,
            List<MediaStatus> items,
            boolean autoplay,
            ConfigStore currentItem,
            TextTrackStyle textTrackStyle,
            LiveSeekableRange liveSeekable,
            MediaQueueData mediaQueueData) {
        this.updater = new Updater();
        this.items = new ArrayList<>();
        this.itemIndexes = new SparseArray<>();

        this.mediaInfo = mediaInfo;
        this.playbackPosition = playbackPosition;
        this.currentItemId = currentItemId;
        this.playbackRate = playbackRate;
        this.playerState = playerState;
        this.idleReason = idleReason;
        this.streamDuration = streamDuration;
        this.mediaCommands = mediaCommands;
        this.volume = volume;
        this.muted = muted;
        this.activeTrackIds = activeTrackIds;
        this.queueRepeatMode = queueRepeatMode;
        this.queueStartIndex = queueStartIndex;
        this.customDataText = customDataText;

        // Text that is not valid JSON drops both the text and the parsed object rather than
        // throwing.
        if (this.customDataText != null) {
            try {
                this.customData = new JSONObject(this.customDataText);
            } catch (JSONException e) {
                this.customData = null;
                this.customDataText = null;
            }
        } else {
            this.customData = null;
        }

        this.repeatMode = repeatMode;
        // A null or empty list leaves items empty, as created above.
        if (items != null && !items.isEmpty()) {
            this.setItems(items);
        }

        this.autoplay = autoplay;
        this.currentItem = currentItem;
        this.textTrackStyle = textTrackStyle;
        this.liveSeekable = liveSeekable;
        this.mediaQueueData = mediaQueueData;
    }

    /**
     * Inner class, so each instance writes the autoplay flag of the status that created it.
     */
    public class Updater {
        public void setAutoplay(boolean autoplayValue) {
            MediaStatus2.this.autoplay = autoplayValue;
        }
    }
}
