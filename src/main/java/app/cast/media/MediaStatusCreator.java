package app.cast.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaInfo;

import app.availability.common.parcel.ParcelReader;

/** Reads a queue item from the safe parcel that {@link MediaStatus#writeToParcel} writes. */
public final class MediaStatusCreator implements Parcelable.Creator<MediaStatus> {
    @Override
    public MediaStatus createFromParcel(Parcel in) {
        int end = ParcelReader.validateObjectHeader(in);
        MediaInfo mediaInfo = null;
        int itemId = 0;
        boolean autoplay = false;
        double playbackRate = 0;
        double currentTime = 0;
        double volume = 0;
        long[] trackIds = null;
        String customData = null;
        while (in.dataPosition() < end) {
            int header = ParcelReader.readHeader(in);
            switch (ParcelReader.getFieldId(header)) {
                case 2: mediaInfo = ParcelReader.createParcelable(in, header, MediaInfo.CREATOR); break;
                case 3: itemId = ParcelReader.readInt(in, header); break;
                case 4: autoplay = ParcelReader.readBoolean(in, header); break;
                case 5: playbackRate = ParcelReader.readDouble(in, header); break;
                case 6: currentTime = ParcelReader.readDouble(in, header); break;
                case 7: volume = ParcelReader.readDouble(in, header); break;
                case 8: trackIds = ParcelReader.createLongArray(in, header); break;
                case 9: customData = ParcelReader.createString(in, header); break;
                default: ParcelReader.skipUnknownField(in, header);
            }
        }
        ParcelReader.ensureAtEnd(in, end);
        return new MediaStatus(mediaInfo, itemId, autoplay, playbackRate, currentTime, volume, trackIds, customData);
    }

    @Override
    public MediaStatus[] newArray(int size) {
        return new MediaStatus[size];
    }
}
