/*
 * Holds a keyword and an integer weight. It can be built from the first object of a JSON array and
 * written to a Parcel as two numbered fields. Equality and hashing use only keyword and weight.
 */
package app.ads.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.availability.common.HashUtils;
import app.availability.common.parcel.ParcelWriter;
import app.availability.common.parcel.AbstractSafeParcelable;

import obfuse.NPStringFog;

import org.json.JSONArray;
import org.json.JSONException;

public final class ParcelableKeyword
extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableKeyword> CREATOR = new ParcelableKeywordCreator();
    public final String keyword;
    public final int weight;
    public final String value;

    public ParcelableKeyword(String keyword, int weight) {
        this.keyword = keyword;
        this.weight = weight;
        // value always equals keyword. It is left out of equals, hashCode and the parcel.
        this.value = keyword;
    }

    public static ParcelableKeyword fromJsonArray(JSONArray jsonArray) throws JSONException {
        // A null or empty array gives null. Only element 0 is read, and later elements are
        // ignored; a non-object element 0 throws JSONException. A missing weight defaults to 0
        // through optInt.
        if (jsonArray != null && jsonArray.length() != 0) {
            return new ParcelableKeyword(jsonArray.getJSONObject(0).optString(NPStringFog.decode("")), jsonArray.getJSONObject(0).optInt(NPStringFog.decode("")));
        }
        return null;
    }

    @Override
    public final boolean equals(Object object) {
        if (object != null && object instanceof ParcelableKeyword) {
            ParcelableKeyword parcelableKeyword = (ParcelableKeyword) object;
            if (HashUtils.equal(this.keyword, parcelableKeyword.keyword) && HashUtils.equal(this.weight, parcelableKeyword.weight)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return HashUtils.hash(this.keyword, this.weight);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value from beginHeader must be passed back to finishHeader, so every field write has
        // to sit between the two calls. Field ids 2 and 3 must match whatever reads the parcel
        // back.
        int header = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeString(parcel, 2, this.keyword, false);
        ParcelWriter.writeInt(parcel, 3, this.weight);
        ParcelWriter.finishHeader(parcel, header);
    }

    public static ParcelableKeyword parseFromJson(JSONArray jsonArray) throws JSONException {
        // Same result as fromJsonArray.
        return fromJsonArray(jsonArray);
    }
}
