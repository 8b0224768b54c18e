/*
 * Rebuilds an incoming event proto so that events carrying an id parameter can share a stored
 * parameter bundle. An event whose name equals a fixed name takes its real name from another
 * parameter. Bundle parameters it lacks are prepended, read from the cached bundle or, on a cache
 * miss, from the database. Any other event that carries an id becomes the cached bundle and is
 * saved with its remaining-use count. The three cache fields persist between calls and are
 * replaced together.
 */
package app.analytics.internal;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;
import android.util.Pair;

import app.config.flags.EventParam;
import app.config.flags.ProtoEntry;
import app.config.flags.EventBundle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import obfuse.NPStringFog;

public final class BundleCache {
    /**
     * Cached bundle that fixed-name events draw parameters from; it is replaced together with
     * bundleTimestamp and remainingCount.
     */
    public ProtoEntry bundle;
    /**
     * Holds the id parameter value of the cached bundle, not a time; a mismatch with the incoming
     * id forces a database read.
     */
    public Long bundleTimestamp;
    /**
     * Uses left for the cached bundle; it drops by one for each rewritten event and is written
     * back to the database while above zero.
     */
    public long remainingCount;
    public final AudienceFilterProcessor owner;

    public BundleCache(AudienceFilterProcessor owner, CacheOptions cacheOptions) {
        this.owner = owner;
    }

    /**
     * Returns a copy of event with a possibly replaced name and parameter list. It returns null
     * when the rewrite cannot finish: no name parameter, no stored row, an unreadable blob or a
     * failed query. Events without the id parameter come back with their name and parameters
     * unchanged.
     */
    public final ProtoEntry resolveBundle(String appId, ProtoEntry event) {
        String eventName = event.getName();
        List eventParams = event.getParamsList();
        this.owner.helpers.getProtoUtils();
        String eventIdKey = NPStringFog.decode("");
        // A null id skips all cache logic and goes straight to the rebuild at the end.
        Long eventId = (Long) ProtoUtils.getParamValue(event, eventIdKey);
        if (eventId != null) {
            if (eventName.equals(NPStringFog.decode(""))) {
                this.owner.helpers.getProtoUtils();
                // The real name is read from a parameter; a missing or empty value is logged with
                // the id and the whole event is dropped by returning null.
                eventName = (String) ProtoUtils.getParamValue(event, NPStringFog.decode(""));
                if (TextUtils.isEmpty(eventName)) {
                    this.owner.component.getLogger().getErrorLoggerNoRemote().logValue(NPStringFog.decode(""), eventId);
                    return null;
                }
                // Load the stored bundle when the cached one belongs to another event id
                if (this.bundle == null || this.bundleTimestamp == null
                        || eventId.longValue() != this.bundleTimestamp.longValue()) {
                    MeasurementDatabase database = this.owner.helpers.getDatabase();
                    database.checkInitialized();
                    database.checkWorkerThread();
                    Cursor cursor = null;
                    Pair pair;
                    try {
                        // The query is keyed by appId and the id; column 0 is read as the
                        // serialized bundle and column 1 as its remaining count.
                        String[] args = {appId, String.valueOf(eventId)};
                        cursor = database.getWritableDatabase().rawQuery(NPStringFog.decode(""), args);
                        // No row leaves pair null, which makes the method return null below.
                        if (!cursor.moveToFirst()) {
                            database.component.getLogger().getVerboseLogger().log(NPStringFog.decode(""));
                            pair = null;
                        } else {
                            byte[] blob = cursor.getBlob(0);
                            Long count = cursor.getLong(1);
                            try {
                                // A blob that fails to parse is logged with the wrapped appId and
                                // treated like a missing row.
                                ProtoEntry storedBundle = ProtoUtils.parseFromBytes(ProtoEntry.newBuilder(), blob).build();
                                pair = Pair.create(storedBundle, count);
                            } catch (IOException e) {
                                database.component.getLogger().getErrorLogger().logError(NPStringFog.decode(""),
                                        AppLogger.wrapSensitive(appId), eventId, e);
                                pair = null;
                            }
                        }
                    } catch (SQLiteException e) {
                        database.component.getLogger().getErrorLogger().logValue(NPStringFog.decode(""), e);
                        pair = null;
                    } finally {
                        // The cursor is closed on every path, including when rawQuery or parsing
                        // throws.
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    if (pair == null) {
                        this.owner.component.getLogger().getErrorLoggerNoRemote().logValues(NPStringFog.decode(""),
                                eventName, eventId);
                        return null;
                    }
                    Object first = pair.first;
                    if (first == null) {
                        this.owner.component.getLogger().getErrorLoggerNoRemote().logValues(NPStringFog.decode(""),
                                eventName, eventId);
                        return null;
                    }
                    this.bundle = (ProtoEntry) first;
                    this.remainingCount = (Long) pair.second;
                    this.owner.helpers.getProtoUtils();
                    // The id is re-read from the stored bundle, not taken from eventId, so a later
                    // call with the same id finds it in the cache and skips the query.
                    this.bundleTimestamp = (Long) ProtoUtils.getParamValue(this.bundle, eventIdKey);
                }

                // Example: a stored count of 3 becomes 2 and is written back. Two more rewrites
                // bring it to 0, and then a statement keyed only by appId runs instead of
                // rewriting the row. A failure of that statement is only logged, and the rewrite
                // still goes ahead.
                if ((this.remainingCount += -1L) <= 0L) {
                    MeasurementDatabase database = this.owner.helpers.getDatabase();
                    database.checkInitialized();
                    database.component.getLogger().getVerboseLogger().logValue(NPStringFog.decode(""), appId);
                    try {
                        String[] args = {appId};
                        database.getWritableDatabase().execSQL(NPStringFog.decode(""), args);
                    } catch (SQLiteException e) {
                        database.component.getLogger().getErrorLogger().logValue(NPStringFog.decode(""), e);
                    }
                } else {
                    this.owner.helpers.getDatabase().insertBlobRecord(appId, eventId, this.remainingCount, this.bundle);
                }

                // Params of the stored bundle that the incoming event lacks come first
                List needAddParams = new ArrayList<>();
                // A bundle parameter is collected only when the event has no parameter of that
                // name, so on a name match the event keeps its own value. When nothing is
                // collected, the event's list is kept as it is and the case is logged.
                for (EventParam param : this.bundle.getParamsList()) {
                    this.owner.helpers.getProtoUtils();
                    if (ProtoUtils.findParam(event, param.getName()) == null) {
                        needAddParams.add(param);
                    }
                }
                if (!needAddParams.isEmpty()) {
                    needAddParams.addAll(eventParams);
                    eventParams = needAddParams;
                } else {
                    this.owner.component.getLogger().getErrorLoggerNoRemote().logValue(NPStringFog.decode(""), eventName);
                }
            } else {
                // For an event that is not the fixed name, the event itself becomes the cached
                // bundle, keyed by its id.
                this.bundleTimestamp = eventId;
                this.bundle = event;
                this.owner.helpers.getProtoUtils();
                Object zero = 0L;
                Object count = ProtoUtils.getParamValue(event, NPStringFog.decode(""));
                // A missing count parameter counts as 0. A count of 0 or less is only logged and
                // nothing is stored in the database, although the in-memory cache still holds this
                // event.
                if ((this.remainingCount = (Long) (count != null ? count : zero)) <= 0L) {
                    this.owner.component.getLogger().getErrorLoggerNoRemote().logValue(NPStringFog.decode(""), eventName);
                } else {
                    this.owner.helpers.getDatabase().insertBlobRecord(appId, eventId, this.remainingCount, event);
                }
            }
        }
        // toBuilder keeps the event's other fields while the name and parameter list are replaced.
        EventBundle builder = event.toBuilder();
        builder.setName(eventName);
        builder.clearParams();
        builder.addAllParams(eventParams);
        return (ProtoEntry) builder.build();
    }
}
