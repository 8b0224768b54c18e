/*
 * Holds an event's name, origin, parameter bundle and timestamp and converts to and from
 * EventParcel. Both directions hand over a separate bundle: fromEventRecord uses the parcel's
 * copyBundle and toEvent builds a new Bundle from params, a shallow copy, so adding or removing
 * keys on one side does not affect the other.
 */
package app.analytics.internal;

import android.os.Bundle;

import obfuse.NPStringFog;

/** A data record encapsulating an {@link EventParcel}. */
public final class EventRecord2 {
    public final String origin;
    public final String name;
    public final Bundle params;
    public final long timestamp;

    /**
     * Takes name before origin, the reverse of the field order, so swapped arguments compile
     * without error.
     */
    public EventRecord2(String name, String origin, Bundle bundle, long timestamp) {
        this.name = name;
        this.origin = origin;
        this.params = bundle;
        this.timestamp = timestamp;
    }

    public static EventRecord2 fromEventRecord(EventParcel parcel) {
        return new EventRecord2(parcel.name, parcel.origin, parcel.params.copyBundle(), parcel.timestamp);
    }

    public final EventParcel toEvent() {
        Bundle bundle = new Bundle(this.params);
        return new EventParcel(this.name, new EventBundle(bundle), this.origin, this.timestamp);
    }

    @Override
    public final String toString() {
        String origin = this.origin;
        String name = this.name;
        String params = String.valueOf(this.params);
        int originLength = String.valueOf(origin).length();
        int nameLength = String.valueOf(name).length();
        int paramsLength = params.length();
        StringBuilder builder = new StringBuilder(originLength + 21 + nameLength + paramsLength);
        return builder.append(NPStringFog.decode("")).append(origin).append(NPStringFog.decode("")).append(name).append(NPStringFog.decode(""))
                .append(params).toString();
    }
}
