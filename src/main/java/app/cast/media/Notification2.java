package app.cast.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaInfo;

import app.availability.common.parcel.ParcelReader;

import java.util.List;

/** Reads a media status from the safe parcel that {@link MediaStatus2#writeToParcel} writes. */
public final class Notification2 implements Parcelable.Creator<MediaStatus2> {
    @Override
    public MediaStatus2 createFromParcel(Parcel in) {
        int end = ParcelReader.validateObjectHeader(in);
        MediaInfo mediaInfo = null;
        long sessionId = 0, position = 0, commands = 0;
        int itemId = 0, playerState = 0, idleReason = 0, queueRepeatMode = 0, queueStartIndex = 0, repeatMode = 0;
        double rate = 0, volume = 0;
        boolean muted = false, playingAd = false;
        long[] trackIds = null;
        String customData = null;
        List<MediaStatus> items = null;
        ConfigStore breakStatus = null;
        TextTrackStyle style = null;
        LiveSeekableRange range = null;
        MediaQueueData queueData = null;
        while (in.dataPosition() < end) {
            int h = ParcelReader.readHeader(in);
            switch (ParcelReader.getFieldId(h)) {
                case 2: mediaInfo = ParcelReader.createParcelable(in, h, MediaInfo.CREATOR); break;
                case 3: sessionId = ParcelReader.readLong(in, h); break;
                case 4: itemId = ParcelReader.readInt(in, h); break;
                case 5: rate = ParcelReader.readDouble(in, h); break;
                case 6: playerState = ParcelReader.readInt(in, h); break;
                case 7: idleReason = ParcelReader.readInt(in, h); break;
                case 8: position = ParcelReader.readLong(in, h); break;
                case 9: commands = ParcelReader.readLong(in, h); break;
                case 10: volume = ParcelReader.readDouble(in, h); break;
                case 11: muted = ParcelReader.readBoolean(in, h); break;
                case 12: trackIds = ParcelReader.createLongArray(in, h); break;
                case 13: queueRepeatMode = ParcelReader.readInt(in, h); break;
                case 14: queueStartIndex = ParcelReader.readInt(in, h); break;
                case 15: customData = ParcelReader.createString(in, h); break;
                case 16: repeatMode = ParcelReader.readInt(in, h); break;
                case 17: items = ParcelReader.createTypedList(in, h, MediaStatus.CREATOR); break;
                case 18: playingAd = ParcelReader.readBoolean(in, h); break;
                case 19: breakStatus = ParcelReader.createParcelable(in, h, ConfigStore.CREATOR); break;
                case 20: style = ParcelReader.createParcelable(in, h, TextTrackStyle.CREATOR); break;
                case 21: range = ParcelReader.createParcelable(in, h, LiveSeekableRange.CREATOR); break;
                case 22: queueData = ParcelReader.createParcelable(in, h, MediaQueueData.CREATOR); break;
                default: ParcelReader.skipUnknownField(in, h);
            }
        }
        ParcelReader.ensureAtEnd(in, end);
        return new MediaStatus2(mediaInfo, sessionId, itemId, rate, playerState, idleReason, position, commands,
                volume, muted, trackIds, queueRepeatMode, queueStartIndex, customData, repeatMode, items, playingAd,
                breakStatus, style, range, queueData);
    }

    @Override
    public MediaStatus2[] newArray(int size) {
        return new MediaStatus2[size];
    }
}
