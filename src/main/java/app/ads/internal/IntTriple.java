/*
 * Holds three ints as an immutable parcelable value that compares by value and prints as text.
 * fromAdRequest copies a request's major, minor and micro fields into width, height and adType, in
 * that order. writeToParcel stores them as fields 1, 2 and 3 inside a header block.
 */
package app.ads.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import obfuse.NPStringFog;

public final class IntTriple extends app.availability.common.parcel.AbstractSafeParcelable {

	public static final Parcelable.Creator<IntTriple> CREATOR = new IntTriCreator();

	public final int width;
	public final int height;
	public final int adType;

	public IntTriple(int width, int height, int adType) {
		this.width = width;
		this.height = height;
		this.adType = adType;
	}

	public static IntTriple fromAdRequest(d.i.b.e.a.b0.x request) {
		return new IntTriple(request.major, request.minor, request.micro);
	}

	@Override
	public final boolean equals(Object other) {
		if (other == null) {
			return false;
		} else {
			IntTriple triple;
			if (other instanceof IntTriple) {
				triple = (IntTriple) other;
				// All three fields must match for two triples to be equal.
				if (triple.adType == this.adType && triple.height == this.height && triple.width == this.width) {
					return true;
				}
			}

			return false;
		}
	}

	@Override
	public final int hashCode() {
		// Hashes the same three values that equals compares, so equal triples always have equal
		// hashes.
		return Arrays.hashCode(new int[]{this.width, this.height, this.adType});
	}

	@Override
	public final String toString() {
		int first = this.width;
		int second = this.height;
		int third = this.adType;
		StringBuilder builder = new StringBuilder(35);
		return builder.append(first).append(NPStringFog.decode("")).append(second).append(NPStringFog.decode("")).append(third).toString();
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		// The header position is kept so that finishHeader can close the block after the three
		// fields.
		int header = app.availability.common.parcel.ParcelWriter.beginHeader(parcel);
		app.availability.common.parcel.ParcelWriter.writeInt(parcel, 1, this.width);
		app.availability.common.parcel.ParcelWriter.writeInt(parcel, 2, this.height);
		app.availability.common.parcel.ParcelWriter.writeInt(parcel, 3, this.adType);
		app.availability.common.parcel.ParcelWriter.finishHeader(parcel, header);
	}
}
