/*
 * Immutable event value holding a name, origin, optional origin app, two timestamps and a
 * parameter bundle. The Bundle constructor copies the extras and passes each entry through the
 * utils normalizer, dropping null keys and values it rejects. The EventBundle constructor takes
 * the params as given. Both constructors only warn, without failing, when a nonzero timeToLive is
 * later than timestamp.
 */
package app.analytics.internal;

import app.availability.common.Preconditions;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Iterator;

import obfuse.NPStringFog;

public final class EventRecord {
    public final String origin;
    public final String name;
    public final long timestamp;
    public final long timeToLive;
    public final EventBundle params;
    public final String originApp;

    public EventRecord(AppMeasurementManager measurement, String originApp, String name, String origin,
                long timestamp, long timeToLive, Bundle extras) {
        app.availability.common.Preconditions.checkNotEmpty(name);
        app.availability.common.Preconditions.checkNotEmpty(origin);
        this.name = name;
        this.origin = origin;
        // An empty originApp is stored as null, so later code needs only a null check.
        this.originApp = TextUtils.isEmpty(originApp) ? null : originApp;
        this.timestamp = timestamp;
        this.timeToLive = timeToLive;
        // Only a warning: the record is still built with the later value.
        if (timeToLive != 0 && timeToLive > timestamp) {
            measurement.getLogger().warning().logArg(NPStringFog.decode(""), AppLogger.safeArg(name));
        }
        EventBundle result;
        if (extras == null || extras.isEmpty()) {
            result = new EventBundle(new Bundle());
        } else {
            // Works on a copy so the removals below leave the caller's Bundle unchanged.
            Bundle bundle = new Bundle(extras);
            Iterator<String> iterator = bundle.keySet().iterator();
            // Drop null keys and values that cannot be stored
            while (iterator.hasNext()) {
                String key = iterator.next();
                if (key == null) {
                    measurement.getLogger().error().log(NPStringFog.decode(""));
                } else {
                    // The normalizer may return a changed value, which is written back under the
                    // same key; null means the value is rejected.
                    Object q = measurement.getUtils().normalizeParam(key, bundle.get(key));
                    if (q != null) {
                        measurement.getUtils().putParam(bundle, key, q);
                        // continue skips the removal at the bottom; a null key or a rejected value
                        // falls through to it.
                        continue;
                    } else {
                        measurement.getLogger().warning().logArg(NPStringFog.decode(""),
                                measurement.getDataHelper().formatParamName(key));
                    }
                }
                // Removal goes through the iterator so the key set can shrink during the loop.
                iterator.remove();
            }
            result = new EventBundle(bundle);
        }
        this.params = result;
    }

    public EventRecord(AppMeasurementManager measurement, String originApp, String name, String origin,
                long timestamp, long timeToLive, EventBundle params) {
        app.availability.common.Preconditions.checkNotEmpty(name);
        app.availability.common.Preconditions.checkNotEmpty(origin);
        app.availability.common.Preconditions.checkNotNull(params);
        this.name = name;
        this.origin = origin;
        this.originApp = TextUtils.isEmpty(originApp) ? null : originApp;
        this.timestamp = timestamp;
        this.timeToLive = timeToLive;
        if (timeToLive != 0 && timeToLive > timestamp) {
            measurement.getLogger().warning().logArgs(NPStringFog.decode(""),
                    AppLogger.safeArg(name), AppLogger.safeArg(origin));
        }
        this.params = params;
    }

    public final EventRecord withTimestamp(AppMeasurementManager measurement, long timestamp) {
        // Copies the record, keeping origin app, name, origin, timestamp and params, and places
        // the given value in the timeToLive position.
        return new EventRecord(measurement, this.originApp, this.name, this.origin,
                this.timestamp, timestamp, this.params);
    }

    @Override
    public final String toString() {
        String nameText = this.name;
        String originText = this.origin;
        String paramsText = String.valueOf(this.params);
        // The capacity is only an estimate; StringBuilder grows if it falls short.
        StringBuilder sb = new StringBuilder(String.valueOf(nameText).length() + 33 + String.valueOf(originText).length() + paramsText.length());
        sb.append(NPStringFog.decode(""));
        sb.append(nameText);
        sb.append(NPStringFog.decode(""));
        sb.append(originText);
        sb.append(NPStringFog.decode(""));
        sb.append(paramsText);
        sb.append('}');
        return sb.toString();
    }
}
