package app.ads.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.availability.common.parcel.ParcelReader;

/** Reads a {@link ParcelableKeyword} as its writeToParcel writes it. */
public final class ParcelableKeywordCreator implements Parcelable.Creator<ParcelableKeyword> {
    @Override
    public ParcelableKeyword createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        String keyword = null;
        int weight = 0;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int id = ParcelReader.getFieldId(header);
            if (id == 2) {
                keyword = ParcelReader.createString(parcel, header);
            } else if (id == 3) {
                weight = ParcelReader.readInt(parcel, header);
            } else {
                ParcelReader.skipUnknownField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableKeyword(keyword, weight);
    }

    @Override
    public ParcelableKeyword[] newArray(int size) {
        return new ParcelableKeyword[size];
    }
}
