package app.ads.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.availability.common.parcel.ParcelReader;

/** Reads an {@link IntTriple} as its writeToParcel writes it (fields 1 to 3). */
public final class IntTriCreator implements Parcelable.Creator<IntTriple> {
    @Override
    public IntTriple createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        int[] values = new int[4];
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int id = ParcelReader.getFieldId(header);
            if (id >= 1 && id <= 3) {
                values[id] = ParcelReader.readInt(parcel, header);
            } else {
                ParcelReader.skipUnknownField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new IntTriple(values[1], values[2], values[3]);
    }

    @Override
    public IntTriple[] newArray(int size) {
        return new IntTriple[size];
    }
}
