/*
 * Wraps an Android Bundle of event parameters so it can be read by key, iterated over its keys and
 * written to a Parcel. CREATOR produces instances when the Parcel is read back, and the iterator
 * walks the keys through KeySetIterator.
 */
package app.analytics.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.availability.common.parcel.AbstractSafeParcelable;
import app.availability.common.parcel.ParcelWriter;

import java.util.Iterator;

import obfuse.NPStringFog;

public final class EventBundle extends AbstractSafeParcelable implements Iterable<String> {
    public static final Parcelable.Creator<EventBundle> CREATOR = new EventBundleCreator();
    public final Bundle bundle;

    public EventBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public static Bundle extractBundle(EventBundle eventBundle) {
        return eventBundle.bundle;
    }

    public final Long getLong(String key) {
        return this.bundle.getLong(NPStringFog.decode(""));
    }

    public final Double getDouble(String key) {
        return this.bundle.getDouble(NPStringFog.decode(""));
    }

    public final String getString(String key) {
        return this.bundle.getString(key);
    }

    public final int getSize() {
        return this.bundle.size();
    }

    /**
     * new Bundle(bundle) makes a shallow copy of the mapping, so callers can add or remove keys on
     * the result without changing the wrapped Bundle; toBundle returns the same kind of copy.
     */
    public final Bundle copyBundle() {
        return new Bundle(this.bundle);
    }

    public final Bundle toBundle() {
        return copyBundle();
    }

    public final Object get(String key) {
        return getValue(key);
    }

    public final Object getValue(String key) {
        return this.bundle.get(key);
    }

    @Override
    public final Iterator<String> iterator() {
        return new KeySetIterator(this);
    }

    @Override
    public final String toString() {
        return this.bundle.toString();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int header = ParcelWriter.beginHeader(out);
        // The Bundle is written from a copy as field 2 inside a header-delimited block; the
        // position returned by beginHeader must be passed to finishHeader to close that block.
        ParcelWriter.writeBundle(out, 2, this.copyBundle(), false);
        ParcelWriter.finishHeader(out, header);
    }
}
