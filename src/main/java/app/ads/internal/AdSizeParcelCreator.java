package app.ads.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.availability.common.parcel.ParcelReader;

/** Reads an {@link AdSizeParcel} as its writeToParcel writes it (fields 2 to 16). */
public final class AdSizeParcelCreator implements Parcelable.Creator<AdSizeParcel> {
    @Override
    public AdSizeParcel createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        String sizeString = null;
        int[] ints = new int[8];
        boolean[] flags = new boolean[17];
        AdSizeParcel[] sizes = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int id = ParcelReader.getFieldId(header);
            if (id == 2) {
                sizeString = ParcelReader.createString(parcel, header);
            } else if (id == 3 || id == 4 || id == 6 || id == 7) {
                ints[id] = ParcelReader.readInt(parcel, header);
            } else if (id == 8) {
                sizes = ParcelReader.createTypedArray(parcel, header, AdSizeParcel.CREATOR);
            } else if (id == 5 || (id >= 9 && id <= 16)) {
                flags[id] = ParcelReader.readBoolean(parcel, header);
            } else {
                ParcelReader.skipUnknownField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new AdSizeParcel(sizeString, ints[3], ints[4], flags[5], ints[6], ints[7], sizes, flags[9], flags[10],
                flags[11], flags[12], flags[13], flags[14], flags[15], flags[16]);
    }

    @Override
    public AdSizeParcel[] newArray(int size) {
        return new AdSizeParcel[size];
    }
}
