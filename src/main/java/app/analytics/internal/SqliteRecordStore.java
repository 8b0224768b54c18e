/*
 * Keeps analytics records as tagged binary blobs in a local SQLite table, so they can be held and
 * later read back in batches. The add methods turn an event, user attribute or conditional
 * property into bytes and reject anything over 131072 bytes. They pass the bytes to insertRecord
 * with a type tag: 0, 1 or 2, and 3 for an empty ping. loadRecords reads rows back and rebuilds
 * each object from its tag, then deletes the rows it read inside the same transaction. The
 * disabled flag is shared by all of these paths: once a full disk, another SQLite error or a null
 * database sets it, the paths that check it return false or null without doing any more work.
 * Writing, reading and clearing pings each try up to five times while the database is locked,
 * sleeping 5, 25, 45, 65 and then 85 ms.
 */
package app.analytics.internal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteFullException;
import android.os.Parcel;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import app.availability.common.parcel.ParcelReader;
import app.availability.common.parcel.AbstractSafeParcelable;
import obfuse.NPStringFog;

/**
 * Component owned by the measurement manager, from which it takes its context and logger;
 * isTransient always reports false.
 */
public final class SqliteRecordStore extends AnalyticsComponent {
    /**
     * Set when storage fails; nothing in this class sets it back to false, so once set the store
     * stays off for the object's lifetime.
     */
    public boolean disabled;
    /**
     * Built once in the constructor; getDatabase asks it for a writable database on every call.
     */
    public final StoreDatabaseHelper helper;

    public SqliteRecordStore(AppMeasurementManager owner) {
        super(owner);
        Context context = manager.getContext();
        manager.getContextHolder();
        String name = NPStringFog.decode("");
        this.helper = new StoreDatabaseHelper(this, context, name);
    }

    @Override
    public final boolean isTransient() {
        return false;
    }

    /**
     * Removes every row in one delete with no selection, outside any transaction or retry loop. A
     * SQLite error here is only logged and does not set disabled. When the store is disabled,
     * getDatabase returns null and nothing is deleted.
     */
    public final void clearAll() {
        checkInitialized();
        try {
            SQLiteDatabase database = getDatabase();
            if (database != null) {
                int deleted = database.delete(NPStringFog.decode(""), null, null);
                // Logs only when rows were actually removed.
                if (deleted > 0) {
                    manager.getLogger().verbose().log(NPStringFog.decode(""), deleted);
                }
            }
        } catch (SQLiteException e) {
            manager.getLogger().error().log(NPStringFog.decode(""), e);
        }
    }

    /**
     * Flattens the event into a Parcel and copies out its bytes. The parcel is recycled before the
     * size check, so it goes back to the pool whether or not the record is accepted; accepted
     * bytes are stored under tag 0.
     */
    public final boolean addMetricRecord(EventParcel event) {
        Parcel parcel = Parcel.obtain();
        MetricRecordWriter.write(event, parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        // Records above this size are rejected.
        if (bytes.length > 131072) {
            manager.getLogger().warn().log(NPStringFog.decode(""));
            return false;
        }
        return insertRecord(0, bytes);
    }

    /**
     * Same steps as addMetricRecord, but for a user attribute written by UserAttributeCreator and
     * stored under tag 1.
     */
    public final boolean addSessionRecord(UserAttributeParcel attribute) {
        Parcel parcel = Parcel.obtain();
        UserAttributeCreator.write(attribute, parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        if (bytes.length > 131072) {
            manager.getLogger().warn().log(NPStringFog.decode(""));
            return false;
        }
        return insertRecord(1, bytes);
    }

    public final boolean addServiceRecord(ConditionalProperty property) {
        // Uses the manager's serializer rather than a Parcel; loadRecords reads tag 2 rows back
        // through ConditionalProperty.CREATOR, so the two formats must match.
        byte[] bytes = manager.getUtils().serialize(property);
        if (bytes.length > 131072) {
            manager.getLogger().warn().log(NPStringFog.decode(""));
            return false;
        }
        return insertRecord(2, bytes);
    }

    /**
     * Returns null when the store is or becomes disabled, or when the fifth attempt fails, and an
     * empty list when the database file does not exist yet, so callers must tell null apart from
     * empty.
     */
    public final List<AbstractSafeParcelable> loadRecords(int limit) {
        String idColumn = NPStringFog.decode("");
        checkInitialized();
        if (disabled) {
            return null;
        }
        List<AbstractSafeParcelable> records = new ArrayList<>();
        if (!databaseExists()) {
            return records;
        }
        int delay = 5;
        // Retries with a growing back-off while the database is locked.
        for (int attempt = 0; attempt < 5; attempt++) {
            SQLiteDatabase database = null;
            Cursor cursor = null;
            try {
                database = getDatabase();
                if (database == null) {
                    disabled = true;
                    return null;
                }
                database.beginTransaction();
                String selectionArg = NPStringFog.decode("");
                long lastId;
                // Looks up one id value inside the transaction; if a row comes back, its first
                // column becomes lastId, and -1 means no row was found.
                Cursor lastIdCursor = database.query("", new String[]{idColumn}, NPStringFog.decode(""),
                        new String[]{selectionArg}, null, null, NPStringFog.decode(""), "");
                try {
                    if (lastIdCursor.moveToFirst()) {
                        lastId = lastIdCursor.getLong(0);
                    } else {
                        lastId = -1L;
                    }
                } finally {
                    lastIdCursor.close();
                }
                String selection;
                String[] selectionArgs;
                // With a lastId, the main query gets a selection bound to that id; without one, it
                // reads with no filter.
                if (lastId != -1L) {
                    selection = NPStringFog.decode("");
                    selectionArgs = new String[]{String.valueOf(lastId)};
                } else {
                    selection = null;
                    selectionArgs = null;
                }
                String[] columns = {idColumn, NPStringFog.decode(""), ""};
                // Reads at most 100 rows, with the id, type tag and blob columns in that order,
                // which getLong(0), getInt(1) and getBlob(2) below rely on.
                cursor = database.query(NPStringFog.decode(""), columns, selection, selectionArgs, null, null,
                        NPStringFog.decode(""), Integer.toString(100));
                // Ends as the id of the last row read, or -1 when the cursor was empty; it is the
                // argument of the delete after the loop.
                long rowId = -1L;
                while (cursor.moveToNext()) {
                    rowId = cursor.getLong(0);
                    int type = cursor.getInt(1);
                    byte[] blob = cursor.getBlob(2);
                    if (type == 0) {
                        Parcel parcel = Parcel.obtain();
                        AbstractSafeParcelable record;
                        try {
                            // unmarshall leaves the data position at the end of the data, so it is
                            // reset to 0 before the CREATOR reads. A parse failure logs and drops
                            // only this row.
                            parcel.unmarshall(blob, 0, blob.length);
                            parcel.setDataPosition(0);
                            record = (EventParcel) EventParcel.CREATOR.createFromParcel(parcel);
                        } catch (ParcelReader.ParseException e) {
                            manager.getLogger().error().log(NPStringFog.decode(""));
                            record = null;
                        } finally {
                            parcel.recycle();
                        }
                        if (record != null) {
                            records.add(record);
                        }
                    } else if (type == 1) {
                        Parcel parcel = Parcel.obtain();
                        AbstractSafeParcelable record;
                        try {
                            parcel.unmarshall(blob, 0, blob.length);
                            parcel.setDataPosition(0);
                            record = (UserAttributeParcel) UserAttributeParcel.CREATOR.createFromParcel(parcel);
                        } catch (ParcelReader.ParseException e) {
                            manager.getLogger().error().log(NPStringFog.decode(""));
                            record = null;
                        } finally {
                            parcel.recycle();
                        }
                        if (record != null) {
                            records.add(record);
                        }
                    } else if (type == 2) {
                        Parcel parcel = Parcel.obtain();
                        AbstractSafeParcelable record;
                        try {
                            parcel.unmarshall(blob, 0, blob.length);
                            parcel.setDataPosition(0);
                            record = (ConditionalProperty) ConditionalProperty.CREATOR.createFromParcel(parcel);
                        } catch (ParcelReader.ParseException e) {
                            manager.getLogger().error().log(NPStringFog.decode(""));
                            record = null;
                        } finally {
                            parcel.recycle();
                        }
                        if (record != null) {
                            records.add(record);
                        }
                    } else {
                        // Tag 3 pings hold no data and are only logged at info level; any other
                        // unknown tag is logged as an error. Neither kind is added to the list.
                        Logger2 channel;
                        String message;
                        if (type == 3) {
                            channel = manager.getLogger().info();
                            message = NPStringFog.decode("");
                        } else {
                            channel = manager.getLogger().error();
                            message = NPStringFog.decode("");
                        }
                        channel.log(message);
                    }
                }
                // Rows are deleted in the same transaction as the read, so one commit both returns
                // and consumes them. If fewer rows are removed than were decoded, an error is
                // logged but the records are still returned.
                String[] deleteArgs = {Long.toString(rowId)};
                if (database.delete(NPStringFog.decode(""), "", deleteArgs) < records.size()) {
                    manager.getLogger().error().log(NPStringFog.decode(""));
                }
                database.setTransactionSuccessful();
                database.endTransaction();
                return records;
            } catch (SQLiteFullException e) {
                manager.getLogger().error().log("", e);
                disabled = true;
            } catch (SQLiteDatabaseLockedException e) {
                // Only a locked database leads to a real retry; the wait grows by 20 ms each time.
                SystemClock.sleep(delay);
                delay += 20;
            } catch (SQLiteException e) {
                // Ends the open transaction without marking it successful, so its changes roll
                // back before the connection is closed in finally.
                if (database != null && database.inTransaction()) {
                    database.endTransaction();
                }
                manager.getLogger().error().log("", e);
                disabled = true;
            } finally {
                // Runs on every attempt, including the successful return, so each attempt opens a
                // fresh connection through getDatabase.
                if (cursor != null) {
                    cursor.close();
                }
                if (database != null) {
                    database.close();
                }
            }
        }
        // Reached only when the fifth attempt ends in an exception.
        manager.getLogger().info().log(NPStringFog.decode(""));
        return null;
    }

    public final boolean addPing() {
        // An empty blob under tag 3 needs no size check; loadRecords only logs such rows, and
        // clearPings deletes them.
        return insertRecord(3, new byte[0]);
    }

    /**
     * Deletes the tag 3 rows in a transaction, with the same retry and disable rules as
     * loadRecords. Returns true on commit, and false when disabled, when no database file exists,
     * or when the fifth attempt fails.
     */
    public final boolean clearPings() {
        String message = NPStringFog.decode("");
        checkInitialized();
        if (disabled) {
            return false;
        }
        if (databaseExists()) {
            int delay = 5;
            for (int attempt = 0; attempt < 5; attempt++) {
                SQLiteDatabase database = null;
                try {
                    database = getDatabase();
                    if (database == null) {
                        disabled = true;
                        return false;
                    }
                    database.beginTransaction();
                    String[] args = {Integer.toString(3)};
                    database.delete(NPStringFog.decode(""), "", args);
                    database.setTransactionSuccessful();
                    database.endTransaction();
                    return true;
                } catch (SQLiteFullException e) {
                    manager.getLogger().error().log(message, e);
                    disabled = true;
                } catch (SQLiteDatabaseLockedException e) {
                    SystemClock.sleep(delay);
                    delay += 20;
                } catch (SQLiteException e) {
                    if (database != null && database.inTransaction()) {
                        database.endTransaction();
                    }
                    manager.getLogger().error().log(message, e);
                    disabled = true;
                } finally {
                    if (database != null) {
                        database.close();
                    }
                }
            }
            manager.getLogger().info().log(NPStringFog.decode(""));
        }
        return false;
    }

    /**
     * A null from the helper disables the store for good, so later calls stop early instead of
     * trying to open the database again.
     */
    public final SQLiteDatabase getDatabase() {
        if (disabled) {
            return null;
        }
        SQLiteDatabase writableDatabase = helper.getWritableDatabase();
        if (writableDatabase == null) {
            disabled = true;
            return null;
        }
        return writableDatabase;
    }

    /**
     * Checks for the file without opening it. Since getWritableDatabase creates a missing
     * database, this lets a read or clear done before any write return without creating one.
     */
    public final boolean databaseExists() {
        Context context = manager.getContext();
        manager.getContextHolder();
        return context.getDatabasePath(NPStringFog.decode("")).exists();
    }

    /**
     * Writes one row holding the type tag and the blob. Returns true on commit, and false when
     * disabled or when the fifth attempt fails.
     */
    public final boolean insertRecord(int type, byte[] entry) {
        checkInitialized();
        if (disabled) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put(NPStringFog.decode(""), Integer.valueOf(type));
        values.put(NPStringFog.decode(""), entry);
        manager.ensureInitialized();
        int delay = 5;
        for (int attempt = 0; attempt < 5; attempt++) {
            SQLiteDatabase database = null;
            Cursor cursor = null;
            try {
                database = getDatabase();
                if (database == null) {
                    disabled = true;
                    return false;
                }
                database.beginTransaction();
                // The first column of the first row becomes count, or 0 when the query gives no
                // row; it is read inside the same transaction as the insert.
                cursor = database.rawQuery(NPStringFog.decode(""), null);
                long count = 0L;
                if (cursor != null && cursor.moveToFirst()) {
                    count = cursor.getLong(0);
                }
                String table = NPStringFog.decode("");
                // Trims old rows once the table reaches its size limit.
                if (count >= 100000L) {
                    manager.getLogger().error().log(NPStringFog.decode(""));
                    // For example, with count at 100000, toDelete is 100000 - 100000 + 1 = 1, so
                    // one row is trimmed before the insert. A mismatch logs the expected count,
                    // the actual count and their difference.
                    long toDelete = 100000L - count + 1L;
                    String[] args = {Long.toString(toDelete)};
                    long deleted = database.delete(table, NPStringFog.decode(""), args);
                    if (deleted != toDelete) {
                        manager.getLogger().error().log(NPStringFog.decode(""),
                                toDelete, deleted, toDelete - deleted);
                    }
                }
                // insertOrThrow turns a failed insert into a SQLiteException, which the catch
                // blocks below handle, rather than a returned -1 that would be ignored.
                database.insertOrThrow(table, null, values);
                database.setTransactionSuccessful();
                database.endTransaction();
                return true;
            } catch (SQLiteFullException e) {
                manager.getLogger().error().log(NPStringFog.decode(""), e);
                disabled = true;
            } catch (SQLiteDatabaseLockedException e) {
                SystemClock.sleep(delay);
                delay += 20;
            } catch (SQLiteException e) {
                if (database != null && database.inTransaction()) {
                    database.endTransaction();
                }
                manager.getLogger().error().log(NPStringFog.decode(""), e);
                disabled = true;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (database != null) {
                    database.close();
                }
            }
        }
        // Logged at verbose level only after the fifth attempt has failed.
        manager.getLogger().verbose().log(NPStringFog.decode(""));
        return false;
    }

    // The names that the service connection uses for the members above.

    public final List<AbstractSafeParcelable> readEntries(int limit) {
        // Passes the limit through unchanged.
        return loadRecords(limit);
    }

    public final boolean addEvent(EventParcel event) {
        return addMetricRecord(event);
    }

    public final boolean addUserAttribute(UserAttributeParcel attribute) {
        return addSessionRecord(attribute);
    }

    public final boolean addConditionalProperty(ConditionalProperty property) {
        return addServiceRecord(property);
    }

    /**
     * reset and purge both delete every row through clearAll and behave the same.
     */
    public final void reset() {
        clearAll();
    }

    public final void purge() {
        clearAll();
    }

    /**
     * Adds a tag 3 row; clearPings removes these rows and loadRecords skips them.
     */
    public final boolean recordSession() {
        return addPing();
    }
}
