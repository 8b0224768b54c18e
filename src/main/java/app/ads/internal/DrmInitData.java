/*
 * Holds SchemeData entries sorted with this class as the comparator, rejects neighbouring entries
 * with equal UUIDs, and carries the entries through Parcels. compare treats KnownUuids.COMMON_UUID
 * specially and otherwise uses UUID order. Equality and the cached hash depend only on the entries
 * array.
 */
package app.ads.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import obfuse.NPStringFog;

public final class DrmInitData implements Comparator<SchemeData>, Parcelable {
    public static final Parcelable.Creator<DrmInitData> CREATOR = new SchemeDataCreator();

    public final SchemeData[] entries;

    /**
     * Zero means not yet computed. A real hash of zero is just recomputed on each call.
     */
    public int cachedHash;

    public final int size;

    /**
     * Reads entries as writeToParcel wrote them. No sorting or UUID check is done on this path.
     */
    public DrmInitData(Parcel in) {
        this.entries = (SchemeData[]) in.createTypedArray(SchemeData.CREATOR);
        this.size = this.entries.length;
    }

    public DrmInitData(List<SchemeData> schemeDatas) {
        // The array from toArray is new, so sorting it in place needs no extra copy.
        this(false, (SchemeData[]) schemeDatas.toArray(new SchemeData[schemeDatas.size()]));
    }

    public DrmInitData(boolean copy, SchemeData... schemeDatas) {
        SchemeData[] sorted;
        // With copy false, the caller's array is sorted in place and kept as entries, so later
        // changes to that array show through.
        if (copy) {
            sorted = (SchemeData[]) schemeDatas.clone();
        } else {
            sorted = schemeDatas;
        }
        Arrays.sort(sorted, this);
        // Neighbouring entries after sorting must not share a UUID.
        int i = 1;
        while (i < sorted.length) {
            if (SchemeData.getUuid(sorted[i - 1]).equals(SchemeData.getUuid(sorted[i]))) {

                StringBuilder sb = new StringBuilder(String.valueOf(SchemeData.getUuid(sorted[i])).length() + 25);

                sb.append(NPStringFog.decode("")).append(SchemeData.getUuid(sorted[i]));

                throw new IllegalArgumentException(sb.toString());
            }
            i++;
        }
        this.entries = sorted;
        this.size = this.entries.length;
    }

    public DrmInitData(SchemeData... schemeDatas) {
        this(true, schemeDatas);
    }

    /**
     * An index outside 0 to size-1 throws ArrayIndexOutOfBoundsException.
     */
    public final SchemeData getEntry(int index) {
        return this.entries[index];
    }

    public final int compare(SchemeData company1, SchemeData company2) {
        SchemeData leftResult = company1;
        SchemeData rightResult = company2;
        UUID MediaUUID = KnownUuids.COMMON_UUID;
        // A left entry with the common UUID returns 0 against another common entry and 1 against
        // anything else. A left entry with any other UUID is ordered by UUID.compareTo alone.
        if (MediaUUID.equals(SchemeData.getUuid(leftResult))) {
            return MediaUUID.equals(SchemeData.getUuid(rightResult)) ? 0 : 1;
        }
        return SchemeData.getUuid(leftResult).compareTo(SchemeData.getUuid(rightResult));
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || DrmInitData.class != obj.getClass()) {
            return false;
        }
        // Order matters here, which the constructor's sort makes consistent for the same set of
        // entries.
        return Arrays.equals(this.entries, ((DrmInitData) obj).entries);
    }

    public final int hashCode() {
        if (this.cachedHash == 0) {
            this.cachedHash = Arrays.hashCode(this.entries);
        }
        return this.cachedHash;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedArray(this.entries, 0);
    }
}
