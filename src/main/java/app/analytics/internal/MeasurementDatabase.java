/*
 * Stores and reads an app's measurement data in an Android SQLite database: per-app metadata and
 * daily counters, per-name records, user and conditional properties, serialized event blobs,
 * queued batches and rule groups. Most public operations first run verifyThread and
 * checkInitialized, then get a handle from getWritableDatabase, which asks the DatabaseOpenHelper
 * built in the constructor. Most reads log an SQLiteException and return null, an empty list or
 * zero, while queryLong and queryLongWithDefault log and rethrow. incrementCounter and
 * storeRuleGroups run their steps inside one transaction. Callers can group other calls with the
 * beginTransaction, setTransactionSuccessful and endTransaction wrappers, called in that order.
 */
package app.analytics.internal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import app.availability.common.Preconditions;
import app.config.flags.ConfigUpdater;
import app.config.flags.EventParam;
import app.config.flags.OtherMessage;
import app.config.flags.OtherMessageBuilder;
import app.config.flags.FlagTracker;
import app.config.flags.MeasurementCompatHelper;
import app.config.flags.FilterClause;
import app.config.flags.FilterClauseBuilder;
import app.config.flags.ItemMessage;
import app.config.flags.ItemMessageBuilder;
import app.config.flags.ProtoEntry;
import app.config.flags.EventBundle;
import app.config.flags.ProtoMessage;
import app.config.flags.ItemListMessage2;
import app.config.flags.ItemListBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import obfuse.NPStringFog;

/**
 * Extends InitializableComponent, which supplies the checkInitialized and verifyThread guards
 * called throughout and the analyticsService field used for parsing and runtime access.
 */
public final class MeasurementDatabase extends InitializableComponent {
    /**
     * Column lists held as public static arrays; each getter below returns the same array object,
     * not a copy, so a change to an element is seen by every caller.
     */
    public static final String[] USER_COLUMNS = {
            NPStringFog.decode(""), "",
            NPStringFog.decode(""), "",
            NPStringFog.decode(""), "",
            NPStringFog.decode(""), "",
            NPStringFog.decode(""), "",
            NPStringFog.decode(""), ""};
    public static final String[] APP_COLUMNS = {NPStringFog.decode(""), ""};
    public static final String[] EVENT_COLUMNS = {
            NPStringFog.decode(""), "",
            NPStringFog.decode(""), "",
            NPStringFog.decode(""), "",
            NPStringFog.decode(""), "",
            NPStringFog.decode(""), "",
            NPStringFog.decode(""), "",
            NPStringFog.decode(""), "",
            NPStringFog.decode(""), "",
            NPStringFog.decode(""), "",
            NPStringFog.decode(""), "",
            NPStringFog.decode(""), "",
            NPStringFog.decode(""), "",
            NPStringFog.decode(""), "",
            NPStringFog.decode(""), "",
            NPStringFog.decode(""), "",
            NPStringFog.decode(""), "",
            NPStringFog.decode(""), "",
            NPStringFog.decode(""), "",
            NPStringFog.decode(""), "",
            NPStringFog.decode(""), "",
            NPStringFog.decode(""), "",
            NPStringFog.decode(""), "",
            NPStringFog.decode(""), "",
            NPStringFog.decode(""), "",
            NPStringFog.decode(""), "",
            NPStringFog.decode(""), ""};
    public static final String[] RAW_EVENT_COLUMNS = {NPStringFog.decode(""), ""};
    public static final String[] CONDITIONAL_COLUMNS = {
            NPStringFog.decode(""), "",
            NPStringFog.decode(""), ""};
    public static final String[] APP_SETTINGS_COLUMNS;
    public static final String[] EVENT_LOG_COLUMNS;
    public static final String[] TABLE_NAMES;
    /**
     * Built once with the shared clock and handed out through the static helper accessor; nothing
     * else in this class reads it.
     */
    public final DatabaseHelper helper = new DatabaseHelper(AppServiceLocator.getClock());
    /**
     * Source of every SQLiteDatabase handle used here; created in the constructor and reached only
     * through getWritableDatabase.
     */
    public final DatabaseOpenHelper databaseHelper;

    static {
        // Both arrays start with the same column name.
        String sharedColumn = NPStringFog.decode("");
        APP_SETTINGS_COLUMNS = new String[]{sharedColumn, ""};
        EVENT_LOG_COLUMNS = new String[]{sharedColumn, NPStringFog.decode("")};
        TABLE_NAMES = new String[]{NPStringFog.decode(""), ""};
    }

    /**
     * Passes the service up to the base class, then binds the open helper to this instance and the
     * app context; the database handle is only requested later, through getWritableDatabase.
     */
    public MeasurementDatabase(AnalyticsService analyticsService) {
        super(analyticsService);
        AppServiceLocator.getConfigReader();
        this.databaseHelper = new DatabaseOpenHelper(this, AppServiceLocator.getContext(), NPStringFog.decode(""));
    }

    public static String[] getRawEventColumns() {
        return RAW_EVENT_COLUMNS;
    }

    public static String[] getAppSettingsColumns() {
        return APP_SETTINGS_COLUMNS;
    }

    public static String[] getEventLogColumns() {
        return EVENT_LOG_COLUMNS;
    }

    public static String[] getTableNames() {
        return TABLE_NAMES;
    }

    /** Puts a String, Long or Double value; the key is always the fixed value column. */
    public static final void putTypedValue(ContentValues contentValues, String column, Object value) {
        // Type tests run in the order String, Long, Double; any other type, such as an Integer 5
        // or a Boolean, reaches the IllegalArgumentException, so callers must pass whole numbers
        // as Long.
        String key = NPStringFog.decode("");
        Preconditions.checkNotEmpty(key);
        Preconditions.checkNotNull(value);
        if (value instanceof String) {
            contentValues.put(key, (String) value);
            return;
        }
        if (value instanceof Long) {
            contentValues.put(key, (Long) value);
            return;
        }
        if (!(value instanceof Double)) {
            throw new IllegalArgumentException(NPStringFog.decode(""));
        }
        contentValues.put(key, (Double) value);
    }

    /**
     * Static accessor that gives code holding only a MeasurementDatabase its DatabaseHelper.
     */
    public static DatabaseHelper helper(MeasurementDatabase measurementDatabase) {
        return measurementDatabase.helper;
    }

    public static String[] getUserColumns() {
        return USER_COLUMNS;
    }

    public static String[] getAppColumns() {
        return APP_COLUMNS;
    }

    public static String[] getEventColumns() {
        return EVENT_COLUMNS;
    }

    public static String[] getConditionalColumns() {
        return CONDITIONAL_COLUMNS;
    }

    /**
     * Fills batchState in three queries: the first finds an app id and batch timestamp, the second
     * loads that batch's header blob into batchState.bundle, the third feeds its entries to
     * batchState.addEntry in cursor order. A maxRowId of -1 adds no row-id bound; any other value
     * is bound as an extra argument. An early return before the header is decoded leaves
     * batchState untouched; when no entries follow, only bundle is set. SQLiteException is logged
     * with the wrapped app id and not thrown.
     */
    public final void loadBatch(String appId, long timeLimit, long maxRowId, BatchState batchState) {
        Preconditions.checkNotNull(batchState);
        verifyThread();
        checkInitialized();
        String batchAppId = null;
        Cursor cursor = null;
        try {
            SQLiteDatabase database = getWritableDatabase();
            boolean noAppId = TextUtils.isEmpty(null);
            String rowIdClause = NPStringFog.decode("");
            String batchTimestamp;
            if (noAppId) {
                // The bind order, maxRowId before timeLimit, has to match the order of the ?
                // placeholders in the assembled query text.
                String[] args = maxRowId != -1L
                        ? new String[]{String.valueOf(maxRowId), String.valueOf(timeLimit)}
                        : new String[]{String.valueOf(timeLimit)};
                if (maxRowId != -1L) {
                    rowIdClause = NPStringFog.decode("");
                }
                // The number given to StringBuilder is only an initial capacity; a longer query
                // still builds correctly.
                cursor = database.rawQuery(new StringBuilder(rowIdClause.length() + 148)
                        .append(NPStringFog.decode(""))
                        .append(rowIdClause)
                        .append(NPStringFog.decode(""))
                        .toString(), args);
                // No candidate row means nothing to load: the method returns before batchState is
                // touched, and the finally block closes the cursor.
                if (!cursor.moveToFirst()) {
                    return;
                }
                // This branch takes both the app id and the batch timestamp from the first row.
                // The cursor is closed at once because the variable is reused for the next query
                // and the finally block closes only the last cursor it holds.
                batchAppId = cursor.getString(0);
                batchTimestamp = cursor.getString(1);
                cursor.close();
            } else {
                String[] args = maxRowId != -1L ? new String[]{null, String.valueOf(maxRowId)}
                        : new String[]{null};
                if (maxRowId != -1L) {
                    rowIdClause = NPStringFog.decode("");
                }
                cursor = database.rawQuery(new StringBuilder(rowIdClause.length() + 84)
                        .append(NPStringFog.decode(""))
                        .append(rowIdClause)
                        .append(NPStringFog.decode(""))
                        .toString(), args);
                if (!cursor.moveToFirst()) {
                    return;
                }
                batchTimestamp = cursor.getString(0);
                cursor.close();
            }
            // Header lookup keyed by the app id and timestamp just read; when no row comes back,
            // the app id is logged through wrapSensitive and the load ends before batchState
            // changes.
            cursor = database.query(NPStringFog.decode(""), new String[]{NPStringFog.decode("")},
                    "", new String[]{batchAppId, batchTimestamp}, null,
                    null, NPStringFog.decode(""), "");
            if (!cursor.moveToFirst()) {
                AppServiceLocator.getLogger().getErrorLogger()
                        .logValue(NPStringFog.decode(""), AppLogger.wrapSensitive(batchAppId));
                return;
            }
            // Only the first row's blob is decoded. An IOException while parsing the header aborts
            // the whole load, unlike entry parse failures below, which only skip that entry.
            byte[] blob = cursor.getBlob(0);
            ProtoMessage message;
            try {
                message = ProtoUtils.parseFromBytes(ProtoMessage.newBuilder(), blob).build();
            } catch (IOException e) {
                AppServiceLocator.getLogger().getErrorLogger()
                        .logValues(NPStringFog.decode(""), AppLogger.wrapSensitive(batchAppId), e);
                return;
            }
            // A second header row for the same key is only warned about; the first row's header is
            // the one used.
            if (cursor.moveToNext()) {
                AppServiceLocator.getLogger().getWarnLogger()
                        .logValue(NPStringFog.decode(""), AppLogger.wrapSensitive(batchAppId));
            }
            cursor.close();
            Preconditions.checkNotNull(message);
            // From here on batchState carries the header even if the entry query finds nothing.
            batchState.bundle = message;
            String selection;
            String[] selectionArgs;
            // The entry selection gains a third bound argument only when maxRowId is not -1, so
            // the selection text and the argument array must change together.
            if (maxRowId != -1L) {
                selection = NPStringFog.decode("");
                selectionArgs = new String[]{batchAppId, batchTimestamp, String.valueOf(maxRowId)};
            } else {
                selection = NPStringFog.decode("");
                selectionArgs = new String[]{batchAppId, batchTimestamp};
            }
            String[] columns = {NPStringFog.decode(""), "", NPStringFog.decode(""), ""};
            cursor = database.query(NPStringFog.decode(""), columns, selection, selectionArgs, null, null,
                    NPStringFog.decode(""), null);
            if (!cursor.moveToFirst()) {
                AppServiceLocator.getLogger().getWarnLogger()
                        .logValue(NPStringFog.decode(""), AppLogger.wrapSensitive(batchAppId));
                return;
            }
            // Columns are read by position: 0 row id, 1 name, 2 timestamp, 3 payload blob,
            // following the order of the columns array above.
            do {
                long rowId = cursor.getLong(0);
                byte[] data = cursor.getBlob(3);
                EventBundle entry;
                try {
                    entry = ProtoUtils.parseFromBytes(ProtoEntry.newBuilder(), data);
                } catch (IOException e) {
                    AppServiceLocator.getLogger().getErrorLogger()
                            .logValues(NPStringFog.decode(""), AppLogger.wrapSensitive(batchAppId), e);
                    // In a do-while, continue jumps to the moveToNext() condition, so an
                    // undecodable entry is skipped and the loop goes on with the next row instead
                    // of rereading the same one.
                    continue;
                }
                // The stored name and timestamp columns overwrite whatever the decoded payload
                // held for those two fields.
                entry.setName(cursor.getString(1));
                entry.setTimestamp(cursor.getLong(2));
                // A false return from addEntry stops reading at once; entries already accepted
                // stay in batchState.
                if (!batchState.addEntry(rowId, (ProtoEntry) entry.build())) {
                    return;
                }
            } while (cursor.moveToNext());
        } catch (SQLiteException e) {
            AppServiceLocator.getLogger().getErrorLogger()
                    .logValues(NPStringFog.decode(""), AppLogger.wrapSensitive(batchAppId), e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Returns column 0 of the first row. An empty result is turned into an SQLiteException so that
     * it is logged with the SQL text and rethrown like a database error; callers such as
     * hasPendingRecords get that exception, never a default.
     */
    public final long queryLong(String sql, String[] selectionArgs) {
        SQLiteDatabase database = getWritableDatabase();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql, selectionArgs);
            if (!cursor.moveToFirst()) {
                throw new SQLiteException(NPStringFog.decode(""));
            }
            return cursor.getLong(0);
        } catch (SQLiteException e) {
            AppServiceLocator.getLogger().getErrorLogger().logValues(NPStringFog.decode(""), sql, e);
            throw e;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Same as queryLong, except that an empty result returns defaultValue; database errors are
     * still logged and rethrown. For example, incrementCounter passes -1 so it can tell a missing
     * row from a stored 0.
     */
    public final long queryLongWithDefault(String sql, String[] selectionArgs, long defaultValue) {
        SQLiteDatabase database = getWritableDatabase();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql, selectionArgs);
            if (!cursor.moveToFirst()) {
                return defaultValue;
            }
            return cursor.getLong(0);
        } catch (SQLiteException e) {
            AppServiceLocator.getLogger().getErrorLogger().logValues(NPStringFog.decode(""), sql, e);
            throw e;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Thin transaction wrappers on the writable handle: each beginTransaction needs a matching
     * endTransaction, normally in a finally block, and setTransactionSuccessful must be called
     * before it for the work to commit; otherwise endTransaction rolls back.
     */
    public final void beginTransaction() {
        checkInitialized();
        getWritableDatabase().beginTransaction();
    }

    public final void setTransactionSuccessful() {
        checkInitialized();
        getWritableDatabase().setTransactionSuccessful();
    }

    public final void endTransaction() {
        checkInitialized();
        getWritableDatabase().endTransaction();
    }

    /**
     * Each call checks the thread first, then asks the helper for the writable handle. A failure
     * to open is logged as a warning and rethrown, so methods that call this inside their try
     * blocks also cover a database that cannot be opened.
     */
    public final SQLiteDatabase getWritableDatabase() {
        verifyThread();
        try {
            return databaseHelper.getWritableDatabase();
        } catch (SQLiteException e) {
            AppServiceLocator.getLogger().getWarnLogger().logValue(NPStringFog.decode(""), e);
            throw e;
        }
    }

    /**
     * Reads the single row for the appId and name pair, or returns null when there is none or the
     * query fails. Nullable columns get defaults: bundledTimestamp and sessionCount become 0,
     * while bundledDay, sampledEventId and samplingRate stay null. For column 7, a stored 1 gives
     * exempt true, any other number gives false and NULL gives null.
     */
    public final AppSessionRecord getAppRecord(String appId, String name) {
        Preconditions.checkNotEmpty(appId);
        Preconditions.checkNotEmpty(name);
        verifyThread();
        checkInitialized();
        // The order of this list fixes the cursor indexes read below, so adding or moving a column
        // means renumbering every getLong and isNull call.
        List<String> columns = new ArrayList<>(Arrays.asList(new String[]{NPStringFog.decode(""),
                "", NPStringFog.decode(""),
                "", NPStringFog.decode(""),
                "", NPStringFog.decode(""),
                "", NPStringFog.decode("")}));
        Cursor cursor = null;
        try {
            SQLiteDatabase database = getWritableDatabase();
            cursor = database.query(NPStringFog.decode(""), columns.toArray(new String[0]), "",
                    new String[]{appId, name}, null, null, null);
            if (!cursor.moveToFirst()) {
                return null;
            }
            long count = cursor.getLong(0);
            long bundledCount = cursor.getLong(1);
            long lastTimestamp = cursor.getLong(2);
            long bundledTimestamp = cursor.isNull(3) ? 0L : cursor.getLong(3);
            Long bundledDay = cursor.isNull(4) ? null : Long.valueOf(cursor.getLong(4));
            Long sampledEventId = cursor.isNull(5) ? null : Long.valueOf(cursor.getLong(5));
            Long samplingRate = cursor.isNull(6) ? null : Long.valueOf(cursor.getLong(6));
            Boolean exempt = !cursor.isNull(7) ? Boolean.valueOf(cursor.getLong(7) == 1L) : null;
            long sessionCount = cursor.isNull(8) ? 0L : cursor.getLong(8);
            AppSessionRecord record = new AppSessionRecord(appId, name, count, bundledCount, sessionCount,
                    lastTimestamp, bundledTimestamp, bundledDay, sampledEventId, samplingRate, exempt);
            // More than one row for the pair is logged as an error, but the record built from the
            // first row is still returned.
            if (cursor.moveToNext()) {
                AppServiceLocator.getLogger().getErrorLogger()
                        .logValue(NPStringFog.decode(""), AppLogger.wrapSensitive(appId));
            }
            return record;
        } catch (SQLiteException e) {
            AppServiceLocator.getLogger().getErrorLogger()
                    .logDetails(NPStringFog.decode(""), AppLogger.wrapSensitive(appId),
                            AppServiceLocator.getNameHelper().formatName(name), e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Writes every field of the record with conflict mode 5, SQLiteDatabase.CONFLICT_REPLACE, so a
     * row that clashes on a unique constraint is replaced as a whole, not merged. Insert failures
     * and SQLite errors are only logged; the caller gets no result.
     */
    public final void saveAppRecord(AppSessionRecord record) {
        Preconditions.checkNotNull(record);
        verifyThread();
        checkInitialized();
        ContentValues contentValues = new ContentValues();
        contentValues.put(NPStringFog.decode(""), record.appId);
        contentValues.put(NPStringFog.decode(""), record.name);
        contentValues.put(NPStringFog.decode(""), record.count);
        contentValues.put(NPStringFog.decode(""), record.bundledCount);
        contentValues.put(NPStringFog.decode(""), record.lastTimestamp);
        contentValues.put(NPStringFog.decode(""), record.bundledTimestamp);
        contentValues.put(NPStringFog.decode(""), record.bundledDay);
        contentValues.put(NPStringFog.decode(""), record.sampledEventId);
        contentValues.put(NPStringFog.decode(""), record.samplingRate);
        contentValues.put(NPStringFog.decode(""), record.sessionCount);
        Boolean exempt = record.exempt;
        // Only true is stored, as 1; false and null are both written as NULL, so a record saved
        // with exempt false reads back through getAppRecord with exempt null.
        Long exemptValue = exempt != null && exempt.booleanValue() ? Long.valueOf(1L) : null;
        contentValues.put(NPStringFog.decode(""), exemptValue);
        try {
            if (getWritableDatabase().insertWithOnConflict(NPStringFog.decode(""), null, contentValues, 5) == -1L) {
                AppServiceLocator.getLogger().getErrorLogger()
                        .logValue(NPStringFog.decode(""), AppLogger.wrapSensitive(record.appId));
            }
        } catch (SQLiteException e) {
            AppServiceLocator.getLogger().getErrorLogger()
                    .logValues(NPStringFog.decode(""), AppLogger.wrapSensitive(record.appId), e);
        }
    }

    /**
     * Deletes rows matching appId and name; matching no row is not treated as an error, and the
     * deleted count is discarded. SQLite failures are logged with the formatted property name.
     */
    public final void deleteUserProperty(String appId, String name) {
        Preconditions.checkNotEmpty(appId);
        Preconditions.checkNotEmpty(name);
        verifyThread();
        checkInitialized();
        try {
            SQLiteDatabase database = getWritableDatabase();
            database.delete(NPStringFog.decode(""), "", new String[]{appId, name});
        } catch (SQLiteException e) {
            AppServiceLocator.getLogger().getErrorLogger()
                    .logDetails(NPStringFog.decode(""), AppLogger.wrapSensitive(appId),
                            AppServiceLocator.getNameHelper().formatPropertyName(name), e);
        }
    }

    /**
     * Inserts or replaces a user property and returns false only when a new property would go over
     * its limit. The limit is checked only when getUserProperty finds no property with this name,
     * so replacing an existing one is never refused. The return value does not show whether the
     * write worked, because insert failures are only logged.
     */
    public final boolean saveUserProperty(UserPropertyRecord property) {
        Preconditions.checkNotNull(property);
        verifyThread();
        checkInitialized();
        if (getUserProperty(property.appId, property.name) == null) {
            // Names that isReserved reports are counted per app. The limit is 25 while the global
            // limit flag is off; otherwise it is the app's value read through getClampedInt with
            // 25 and 100 passed as bounds.
            if (ParamNameTables.isReserved(property.name)) {
                long count = queryLong(NPStringFog.decode(""), new String[]{property.appId});
                ConfigReader configReader = AppServiceLocator.getConfigReader();
                String appId = property.appId;
                FlagTracker.touch();
                int limit = configReader.getBoolean(null, SettingsRegistry.userPropertyLimitEnabled)
                        ? configReader.getClampedInt(appId, SettingsRegistry.maxUserProperties, 25, 100) : 25;
                // A count at or above the limit refuses the write: with a limit of 25 and 25
                // stored, the 26th new property returns false and nothing is written.
                if (count >= limit) {
                    return false;
                }
            } else if (!NPStringFog.decode("").equals(property.name)) {
                long count = queryLong(NPStringFog.decode(""), new String[]{property.appId, property.origin});
                AppServiceLocator.getConfigReader();
                if (count >= 25L) {
                    return false;
                }
            }
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put(NPStringFog.decode(""), property.appId);
        contentValues.put(NPStringFog.decode(""), property.origin);
        contentValues.put(NPStringFog.decode(""), property.name);
        contentValues.put(NPStringFog.decode(""), property.timestamp);
        // The value must be a String, Long or Double by now, or putTypedValue throws before
        // anything reaches the database.
        putTypedValue(contentValues, NPStringFog.decode(""), property.value);
        try {
            if (getWritableDatabase().insertWithOnConflict(NPStringFog.decode(""), null, contentValues, 5) == -1L) {
                AppServiceLocator.getLogger().getErrorLogger()
                        .logValue(NPStringFog.decode(""), AppLogger.wrapSensitive(property.appId));
            }
        } catch (SQLiteException e) {
            AppServiceLocator.getLogger().getErrorLogger()
                    .logValues(NPStringFog.decode(""), AppLogger.wrapSensitive(property.appId), e);
        }
        return true;
    }

    /**
     * Returns the one property row for appId and name, or null when it is absent or the query
     * fails. The returned record's value can itself be null when the stored cell is NULL or a
     * blob, because readCursorValue returns null for those.
     */
    public final UserPropertyRecord getUserProperty(String appId, String name) {
        Preconditions.checkNotEmpty(appId);
        Preconditions.checkNotEmpty(name);
        verifyThread();
        checkInitialized();
        Cursor cursor = null;
        try {
            SQLiteDatabase database = getWritableDatabase();
            String[] columns = {NPStringFog.decode(""), "", NPStringFog.decode("")};
            cursor = database.query(NPStringFog.decode(""), columns, "", new String[]{appId, name},
                    null, null, null);
            if (!cursor.moveToFirst()) {
                return null;
            }
            long timestamp = cursor.getLong(0);
            Object value = readCursorValue(cursor, 1);
            String origin = cursor.getString(2);
            UserPropertyRecord userPropertyRecord = new UserPropertyRecord(appId, origin, name, timestamp, value);
            if (cursor.moveToNext()) {
                AppServiceLocator.getLogger().getErrorLogger()
                        .logValue(NPStringFog.decode(""), AppLogger.wrapSensitive(appId));
            }
            return userPropertyRecord;
        } catch (SQLiteException e) {
            AppServiceLocator.getLogger().getErrorLogger()
                    .logDetails(NPStringFog.decode(""), AppLogger.wrapSensitive(appId),
                            AppServiceLocator.getNameHelper().formatPropertyName(name), e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Lists an app's properties using the ordering and row limit passed to the query. Rows whose
     * value cannot be read are logged and left out, and a NULL origin is replaced by a fixed
     * default. On SQLiteException a per-app flag decides the result: an empty list when it is on,
     * otherwise null, so callers must handle null.
     */
    public final List<UserPropertyRecord> getUserProperties(String appId) {
        Preconditions.checkNotEmpty(appId);
        verifyThread();
        checkInitialized();
        List<UserPropertyRecord> properties = new ArrayList<>();
        String limit = NPStringFog.decode("");
        Cursor cursor = null;
        try {
            SQLiteDatabase database = getWritableDatabase();
            String[] columns = {"", NPStringFog.decode(""), "", NPStringFog.decode("")};
            AppServiceLocator.getConfigReader();
            cursor = database.query(NPStringFog.decode(""), columns, NPStringFog.decode(""), new String[]{appId},
                    null, null, NPStringFog.decode(""), limit);
            if (!cursor.moveToFirst()) {
                return properties;
            }
            do {
                String name = cursor.getString(0);
                String origin = cursor.getString(1);
                if (origin == null) {
                    origin = NPStringFog.decode("");
                }
                long timestamp = cursor.getLong(2);
                Object value = readCursorValue(cursor, 3);
                if (value == null) {
                    AppServiceLocator.getLogger().getErrorLogger()
                            .logValue(NPStringFog.decode(""), AppLogger.wrapSensitive(appId));
                } else {
                    properties.add(new UserPropertyRecord(appId, origin, name, timestamp, value));
                }
            } while (cursor.moveToNext());
            return properties;
        } catch (SQLiteException e) {
            AppServiceLocator.getLogger().getErrorLogger()
                    .logValues(NPStringFog.decode(""), AppLogger.wrapSensitive(appId), e);
            ConfigUpdater.touch();
            if (AppServiceLocator.getConfigReader().getBoolean(appId, SettingsRegistry.emptyUserPropertiesOnError)) {
                return Collections.emptyList();
            }
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Same reading rules as getUserProperties, plus filters: origin and namePrefix each add a
     * clause and a bound argument only when non-empty, and results stop at 1000 entries.
     */
    public final List<UserPropertyRecord> findUserProperties(String appId, String origin, String namePrefix) {
        Preconditions.checkNotEmpty(appId);
        verifyThread();
        checkInitialized();
        List<UserPropertyRecord> properties = new ArrayList<>();
        String limit = NPStringFog.decode("");
        String currentOrigin = origin;
        Cursor cursor = null;
        try {
            // Arguments are added in the same order as the clauses appended to selection, which
            // keeps each ? bound to the right value; the starting capacity of 3 is the most this
            // method adds.
            List<String> args = new ArrayList<>(3);
            args.add(appId);
            StringBuilder selection = new StringBuilder(NPStringFog.decode(""));
            if (!TextUtils.isEmpty(origin)) {
                args.add(origin);
                selection.append(NPStringFog.decode(""));
            }
            if (!TextUtils.isEmpty(namePrefix)) {
                // A fixed suffix is appended to the prefix before binding, so callers pass only
                // the bare prefix.
                args.add(String.valueOf(namePrefix).concat(NPStringFog.decode("")));
                selection.append(NPStringFog.decode(""));
            }
            String[] selectionArgs = args.toArray(new String[args.size()]);
            SQLiteDatabase database = getWritableDatabase();
            String[] columns = {"", NPStringFog.decode(""), "", NPStringFog.decode("")};
            AppServiceLocator.getConfigReader();
            cursor = database.query(NPStringFog.decode(""), columns, selection.toString(), selectionArgs,
                    null, null, NPStringFog.decode(""), limit);
            if (!cursor.moveToFirst()) {
                return properties;
            }
            do {
                // The cap is checked before each row: once 1000 properties are collected, the
                // 1001st row is not read, an error naming the cap is logged, and the 1000 gathered
                // so far are returned.
                int size = properties.size();
                AppServiceLocator.getConfigReader();
                if (size >= 1000) {
                    Logger2 writer = AppServiceLocator.getLogger().getErrorLogger();
                    String message = NPStringFog.decode("");
                    AppServiceLocator.getConfigReader();
                    writer.logValue(message, 1000);
                    break;
                }
                String name = cursor.getString(0);
                long timestamp = cursor.getLong(1);
                Object value = readCursorValue(cursor, 2);
                // currentOrigin tracks the last row read, so the SQLiteException log below names
                // that origin, or the origin argument if no row was read yet.
                currentOrigin = cursor.getString(3);
                if (value == null) {
                    AppServiceLocator.getLogger().getErrorLogger()
                            .logDetails(NPStringFog.decode(""), AppLogger.wrapSensitive(appId), currentOrigin, namePrefix);
                } else {
                    properties.add(new UserPropertyRecord(appId, currentOrigin, name, timestamp, value));
                }
            } while (cursor.moveToNext());
            return properties;
        } catch (SQLiteException e) {
            AppServiceLocator.getLogger().getErrorLogger()
                    .logDetails(NPStringFog.decode(""), AppLogger.wrapSensitive(appId), currentOrigin, e);
            ConfigUpdater.touch();
            if (AppServiceLocator.getConfigReader().getBoolean(appId, SettingsRegistry.emptyUserPropertiesOnError)) {
                return Collections.emptyList();
            }
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Stores a conditional property with CONFLICT_REPLACE. When getUserProperty finds nothing
     * under the attribute's name, a per-app count is taken first, and a count of 1000 or more
     * refuses the write. As with saveUserProperty, true is also returned when the insert fails,
     * because that failure is only logged.
     */
    public final boolean saveConditionalProperty(ConditionalProperty conditionalProperty) {
        Preconditions.checkNotNull(conditionalProperty);
        verifyThread();
        checkInitialized();
        if (getUserProperty(conditionalProperty.appId, conditionalProperty.userAttribute.name) == null) {
            long count = queryLong(NPStringFog.decode(""), new String[]{conditionalProperty.appId});
            AppServiceLocator.getConfigReader();
            if (count >= 1000L) {
                return false;
            }
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put(NPStringFog.decode(""), conditionalProperty.appId);
        contentValues.put(NPStringFog.decode(""), conditionalProperty.origin);
        contentValues.put(NPStringFog.decode(""), conditionalProperty.userAttribute.name);
        putTypedValue(contentValues, NPStringFog.decode(""), conditionalProperty.userAttribute.getValue());
        contentValues.put(NPStringFog.decode(""), conditionalProperty.active);
        contentValues.put(NPStringFog.decode(""), conditionalProperty.triggerEventName);
        contentValues.put(NPStringFog.decode(""), conditionalProperty.triggerTimeout);
        // The three event parcels are marshalled to bytes here; getConditionalProperty and
        // queryConditionalProperties read them back with parseParcelable and EventParcel.CREATOR,
        // so both sides must use the same form.
        contentValues.put(NPStringFog.decode(""),
                AppServiceLocator.getUtils().marshal(conditionalProperty.timedOutEvent));
        contentValues.put(NPStringFog.decode(""), conditionalProperty.creationTime);
        contentValues.put(NPStringFog.decode(""),
                AppServiceLocator.getUtils().marshal(conditionalProperty.triggeredEvent));
        contentValues.put(NPStringFog.decode(""), conditionalProperty.userAttribute.timestamp);
        contentValues.put(NPStringFog.decode(""), conditionalProperty.timeToLive);
        contentValues.put(NPStringFog.decode(""),
                AppServiceLocator.getUtils().marshal(conditionalProperty.expiredEvent));
        try {
            if (getWritableDatabase().insertWithOnConflict(NPStringFog.decode(""), null,
                    contentValues, 5) == -1L) {
                AppServiceLocator.getLogger().getErrorLogger()
                        .logValue(NPStringFog.decode(""), AppLogger.wrapSensitive(conditionalProperty.appId));
            }
        } catch (SQLiteException e) {
            AppServiceLocator.getLogger().getErrorLogger()
                    .logValues(NPStringFog.decode(""), AppLogger.wrapSensitive(conditionalProperty.appId), e);
        }
        return true;
    }

    /**
     * Rebuilds one conditional property for appId and name, or returns null when it is absent or
     * the query fails. The attribute's name comes from the name argument, not from a stored
     * column.
     */
    public final ConditionalProperty getConditionalProperty(String appId, String name) {
        Preconditions.checkNotEmpty(appId);
        Preconditions.checkNotEmpty(name);
        verifyThread();
        checkInitialized();
        Cursor cursor = null;
        try {
            SQLiteDatabase database = getWritableDatabase();
            String[] columns = {NPStringFog.decode(""), "",
                    NPStringFog.decode(""), "",
                    NPStringFog.decode(""), "",
                    NPStringFog.decode(""), "",
                    NPStringFog.decode(""), "",
                    NPStringFog.decode("")};
            cursor = database.query(NPStringFog.decode(""), columns, "", new String[]{appId, name},
                    null, null, null);
            if (!cursor.moveToFirst()) {
                return null;
            }
            // Indexes follow the columns array above: 0 origin, 1 value, 2 active flag, 3 trigger
            // event name, 4 trigger timeout, 5 timed-out event, 6 creation time, 7 triggered
            // event, 8 attribute timestamp, 9 time to live, 10 expired event.
            String origin = cursor.getString(0);
            Object value = readCursorValue(cursor, 1);
            // Any non-zero integer, such as 1 or 2, counts as active; only 0 is inactive.
            boolean active = cursor.getInt(2) != 0;
            String triggerEventName = cursor.getString(3);
            long triggerTimeout = cursor.getLong(4);
            ProtoUtils protoUtils = analyticsService.getProtoUtils();
            byte[] timedOutBlob = cursor.getBlob(5);
            Parcelable.Creator creator = EventParcel.CREATOR;
            EventParcel timedOutEvent = (EventParcel) protoUtils.parseParcelable(timedOutBlob, creator);
            long creationTime = cursor.getLong(6);
            EventParcel triggeredEvent = (EventParcel) analyticsService.getProtoUtils()
                    .parseParcelable(cursor.getBlob(7), creator);
            long timestamp = cursor.getLong(8);
            long timeToLive = cursor.getLong(9);
            EventParcel expiredEvent = (EventParcel) analyticsService.getProtoUtils()
                    .parseParcelable(cursor.getBlob(10), creator);
            UserAttributeParcel property = new UserAttributeParcel(name, timestamp, value, origin);
            ConditionalProperty conditionalProperty = new ConditionalProperty(appId, origin, property, creationTime,
                    active, triggerEventName, timedOutEvent, triggerTimeout, triggeredEvent, timeToLive, expiredEvent);
            if (cursor.moveToNext()) {
                AppServiceLocator.getLogger().getErrorLogger()
                        .logValues(NPStringFog.decode(""), AppLogger.wrapSensitive(appId),
                                AppServiceLocator.getNameHelper().formatPropertyName(name));
            }
            return conditionalProperty;
        } catch (SQLiteException e) {
            AppServiceLocator.getLogger().getErrorLogger()
                    .logDetails(NPStringFog.decode(""), AppLogger.wrapSensitive(appId),
                            AppServiceLocator.getNameHelper().formatPropertyName(name), e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Returns the number of rows deleted; 0 means either that none matched or that the delete
     * failed, and callers cannot tell the two apart.
     */
    public final int deleteConditionalProperty(String appId, String name) {
        Preconditions.checkNotEmpty(appId);
        Preconditions.checkNotEmpty(name);
        verifyThread();
        checkInitialized();
        try {
            SQLiteDatabase database = getWritableDatabase();
            return database.delete(NPStringFog.decode(""), "", new String[]{appId, name});
        } catch (SQLiteException e) {
            AppServiceLocator.getLogger().getErrorLogger()
                    .logDetails(NPStringFog.decode(""), AppLogger.wrapSensitive(appId),
                            AppServiceLocator.getNameHelper().formatPropertyName(name), e);
            return 0;
        }
    }

    /**
     * Builds the same optional origin and prefix filter as findUserProperties, with arguments in
     * clause order, and hands it to queryConditionalProperties, which reads the rows and applies
     * the 1000-row cap.
     */
    public final List<ConditionalProperty> findConditionalProperties(String appId, String origin, String namePrefix) {
        Preconditions.checkNotEmpty(appId);
        verifyThread();
        checkInitialized();
        List<String> args = new ArrayList<>(3);
        args.add(appId);
        StringBuilder selection = new StringBuilder(NPStringFog.decode(""));
        if (!TextUtils.isEmpty(origin)) {
            args.add(origin);
            selection.append(NPStringFog.decode(""));
        }
        if (!TextUtils.isEmpty(namePrefix)) {
            args.add(String.valueOf(namePrefix).concat(NPStringFog.decode("")));
            selection.append(NPStringFog.decode(""));
        }
        return queryConditionalProperties(selection.toString(), args.toArray(new String[args.size()]));
    }

    /**
     * Runs the caller's selection and maps each row, up to 1000, to a ConditionalProperty. The
     * caller supplies both selection and arguments, so their placeholder counts must match. Unlike
     * the user property lookups, an SQLiteException here always gives an empty list, never null.
     */
    public final List<ConditionalProperty> queryConditionalProperties(String selection, String[] selectionArgs) {
        verifyThread();
        checkInitialized();
        List<ConditionalProperty> properties = new ArrayList<>();
        String limit = NPStringFog.decode("");
        Cursor cursor = null;
        try {
            SQLiteDatabase database = getWritableDatabase();
            String[] columns = {"", NPStringFog.decode(""), "",
                    NPStringFog.decode(""), "",
                    NPStringFog.decode(""), "",
                    NPStringFog.decode(""), "",
                    NPStringFog.decode(""), "",
                    NPStringFog.decode(""), ""};
            AppServiceLocator.getConfigReader();
            cursor = database.query(NPStringFog.decode(""), columns, selection, selectionArgs, null, null,
                    NPStringFog.decode(""), limit);
            if (!cursor.moveToFirst()) {
                return properties;
            }
            do {
                int size = properties.size();
                AppServiceLocator.getConfigReader();
                if (size >= 1000) {
                    Logger2 writer = AppServiceLocator.getLogger().getErrorLogger();
                    String message = NPStringFog.decode("");
                    AppServiceLocator.getConfigReader();
                    writer.logValue(message, 1000);
                    break;
                }
                // The app id comes first and the name follows the origin, so from the value onward
                // every index is two higher than in getConditionalProperty.
                String appId = cursor.getString(0);
                String origin = cursor.getString(1);
                String name = cursor.getString(2);
                Object value = readCursorValue(cursor, 3);
                boolean active = cursor.getInt(4) != 0;
                String triggerEventName = cursor.getString(5);
                long triggerTimeout = cursor.getLong(6);
                ProtoUtils protoUtils = analyticsService.getProtoUtils();
                byte[] timedOutBlob = cursor.getBlob(7);
                Parcelable.Creator creator = EventParcel.CREATOR;
                EventParcel timedOutEvent = (EventParcel) protoUtils.parseParcelable(timedOutBlob, creator);
                long creationTime = cursor.getLong(8);
                EventParcel triggeredEvent = (EventParcel) analyticsService.getProtoUtils()
                        .parseParcelable(cursor.getBlob(9), creator);
                long timestamp = cursor.getLong(10);
                long timeToLive = cursor.getLong(11);
                EventParcel expiredEvent = (EventParcel) analyticsService.getProtoUtils()
                        .parseParcelable(cursor.getBlob(12), creator);
                UserAttributeParcel property = new UserAttributeParcel(name, timestamp, value, origin);
                properties.add(new ConditionalProperty(appId, origin, property, creationTime, active,
                        triggerEventName, timedOutEvent, triggerTimeout, triggeredEvent, timeToLive, expiredEvent));
            } while (cursor.moveToNext());
            return properties;
        } catch (SQLiteException e) {
            AppServiceLocator.getLogger().getErrorLogger().logValue(NPStringFog.decode(""), e);
            return Collections.emptyList();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Loads the app's metadata row into a new AppMetadata, or returns null when there is no row or
     * the query fails. Setters run in column order, and clearChanges is called only after all
     * loaded values are in place.
     */
    public final AppMetadata getAppMetadata(String appId) {
        Preconditions.checkNotEmpty(appId);
        verifyThread();
        checkInitialized();
        Cursor cursor = null;
        try {
            SQLiteDatabase database = getWritableDatabase();
            String[] columns = {NPStringFog.decode(""), "",
                    NPStringFog.decode(""), "",
                    NPStringFog.decode(""), "",
                    NPStringFog.decode(""), "",
                    NPStringFog.decode(""), "",
                    NPStringFog.decode(""), "",
                    NPStringFog.decode(""), "",
                    NPStringFog.decode(""), "",
                    NPStringFog.decode(""), "",
                    NPStringFog.decode(""), "",
                    NPStringFog.decode(""), "",
                    NPStringFog.decode(""), "",
                    NPStringFog.decode(""), "",
                    NPStringFog.decode(""), ""};
            cursor = database.query(NPStringFog.decode(""), columns, "", new String[]{appId}, null,
                    null, null);
            if (!cursor.moveToFirst()) {
                return null;
            }
            AppMetadata metadata = new AppMetadata(analyticsService.getRuntime(), appId);
            metadata.setInstanceId(cursor.getString(0));
            metadata.setAppKey(cursor.getString(1));
            metadata.setDeviceHash(cursor.getString(2));
            metadata.setBundleIndex(cursor.getLong(3));
            metadata.setBundleStartTime(cursor.getLong(4));
            metadata.setBundleEndTime(cursor.getLong(5));
            metadata.setVersionName(cursor.getString(6));
            metadata.setStoreName(cursor.getString(7));
            metadata.setSdkVersion(cursor.getLong(8));
            metadata.setCertHash(cursor.getLong(9));
            // Enabled defaults to true: NULL or any non-zero value gives true and only 0 gives
            // false; reporting at index 23 follows the same rule.
            metadata.setEnabled(cursor.isNull(10) || cursor.getInt(10) != 0);
            metadata.setDay(cursor.getLong(11));
            metadata.setDailyPublicCount(cursor.getLong(12));
            metadata.setDailyCount(cursor.getLong(13));
            metadata.setDailyConversionCount(cursor.getLong(14));
            metadata.setConfigFetchTime(cursor.getLong(15));
            metadata.setFailedConfigFetchTime(cursor.getLong(16));
            // A NULL version code becomes -2147483648, Integer.MIN_VALUE; a stored value is read
            // with getInt, so it is limited to the int range.
            metadata.setVersionCode(cursor.isNull(17) ? -2147483648L : cursor.getInt(17));
            metadata.setInstallationId(cursor.getString(18));
            metadata.setDailyErrorCount(cursor.getLong(19));
            metadata.setDailyRealtimeCount(cursor.getLong(20));
            metadata.setSampleData(cursor.getString(21));
            // The device id is applied only while the global deviceIdDisabled flag is off;
            // otherwise it is never set from this row.
            if (!AppServiceLocator.getConfigReader().getBoolean(null, SettingsRegistry.deviceIdDisabled)) {
                metadata.setDeviceId(cursor.isNull(22) ? 0L : cursor.getLong(22));
            }
            metadata.setReportingEnabled(cursor.isNull(23) || cursor.getInt(23) != 0);
            metadata.setAdAppId(cursor.getString(24));
            metadata.setModuleVersion(cursor.isNull(25) ? 0L : cursor.getLong(25));
            if (!cursor.isNull(26)) {
                // Splitting with limit -1 keeps trailing empty pieces, so text ending in the
                // separator yields a final empty element instead of dropping it.
                metadata.setAllowedEvents(Arrays.asList(cursor.getString(26).split(NPStringFog.decode(""), -1)));
            }
            MeasurementCompatHelper.touch();
            // Column 27 is read only while this per-app flag is on; saveAppMetadata writes that
            // column under the same flag.
            if (AppServiceLocator.getConfigReader().getBoolean(appId, SettingsRegistry.analyticsAppIdEnabled)) {
                metadata.setAnalyticsAppId(cursor.getString(27));
            }
            metadata.clearChanges();
            if (cursor.moveToNext()) {
                AppServiceLocator.getLogger().getErrorLogger()
                        .logValue(NPStringFog.decode(""), AppLogger.wrapSensitive(appId));
            }
            return metadata;
        } catch (SQLiteException e) {
            AppServiceLocator.getLogger().getErrorLogger()
                    .logValues(NPStringFog.decode(""), AppLogger.wrapSensitive(appId), e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Writes every field by first trying an update keyed by app id and inserting only when no row
     * was updated. A null allowed-events list leaves that column out, so an update keeps the
     * stored value; an empty list is warned about and also left out. Failures are logged, not
     * thrown.
     */
    public final void saveAppMetadata(AppMetadata metadata) {
        String table = NPStringFog.decode("");
        Preconditions.checkNotNull(metadata);
        verifyThread();
        checkInitialized();
        ContentValues contentValues = new ContentValues();
        contentValues.put(NPStringFog.decode(""), metadata.getAppId());
        contentValues.put(NPStringFog.decode(""), metadata.getInstanceId());
        contentValues.put(NPStringFog.decode(""), metadata.getAppKey());
        contentValues.put(NPStringFog.decode(""), metadata.getDeviceHash());
        contentValues.put(NPStringFog.decode(""), metadata.getBundleIndex());
        contentValues.put(NPStringFog.decode(""), metadata.getBundleStartTime());
        contentValues.put(NPStringFog.decode(""), metadata.getBundleEndTime());
        contentValues.put(NPStringFog.decode(""), metadata.getVersionName());
        contentValues.put(NPStringFog.decode(""), metadata.getStoreName());
        contentValues.put(NPStringFog.decode(""), metadata.getSdkVersion());
        contentValues.put(NPStringFog.decode(""), metadata.getCertHash());
        contentValues.put(NPStringFog.decode(""), metadata.isEnabled());
        contentValues.put(NPStringFog.decode(""), metadata.getDay());
        contentValues.put(NPStringFog.decode(""), metadata.getDailyPublicCount());
        contentValues.put(NPStringFog.decode(""), metadata.getDailyCount());
        contentValues.put(NPStringFog.decode(""), metadata.getDailyConversionCount());
        contentValues.put(NPStringFog.decode(""), metadata.getConfigFetchTime());
        contentValues.put(NPStringFog.decode(""), metadata.getFailedConfigFetchTime());
        contentValues.put(NPStringFog.decode(""), metadata.getVersionCode());
        contentValues.put(NPStringFog.decode(""), metadata.getInstallationId());
        contentValues.put(NPStringFog.decode(""), metadata.getDailyErrorCount());
        contentValues.put(NPStringFog.decode(""), metadata.getDailyRealtimeCount());
        contentValues.put(NPStringFog.decode(""), metadata.getSampleData());
        contentValues.put(NPStringFog.decode(""), metadata.getDeviceId());
        contentValues.put(NPStringFog.decode(""), metadata.isReportingEnabled());
        contentValues.put(NPStringFog.decode(""), metadata.getAdAppId());
        contentValues.put(NPStringFog.decode(""), metadata.getModuleVersion());
        if (metadata.getAllowedEvents() != null) {
            if (metadata.getAllowedEvents().size() == 0) {
                AppServiceLocator.getLogger().getWarnLogger()
                        .logValue(NPStringFog.decode(""), metadata.getAppId());
            } else {
                List<String> allowedEvents = metadata.getAllowedEvents();
                contentValues.put(NPStringFog.decode(""), TextUtils.join(NPStringFog.decode(""), allowedEvents));
            }
        }
        MeasurementCompatHelper.touch();
        if (AppServiceLocator.getConfigReader().getBoolean(metadata.getAppId(), SettingsRegistry.analyticsAppIdEnabled)) {
            contentValues.put(NPStringFog.decode(""), metadata.getAnalyticsAppId());
        }
        try {
            SQLiteDatabase database = getWritableDatabase();
            String[] args = {metadata.getAppId()};
            // Because of the && short-circuit, the insert runs only when the update touched 0
            // rows, and the error is logged only if that insert then returns -1.
            if (database.update(table, contentValues, NPStringFog.decode(""), args) == 0L
                    && database.insertWithOnConflict(table, null, contentValues, 5) == -1L) {
                AppServiceLocator.getLogger().getErrorLogger()
                        .logValue(NPStringFog.decode(""), AppLogger.wrapSensitive(metadata.getAppId()));
            }
        } catch (SQLiteException e) {
            AppServiceLocator.getLogger().getErrorLogger()
                    .logValues(NPStringFog.decode(""), AppLogger.wrapSensitive(metadata.getAppId()), e);
        }
    }

    /**
     * Delegates with an increment of 1; only countConversion and countRealtime are passed on, and
     * false is passed in place of the event, public-event and error arguments.
     */
    public final CounterValues updateDailyCounters(long day, String appId, boolean countEvent, boolean countPublicEvent,
                                                   boolean countConversion, boolean countError, boolean countRealtime) {
        return updateCounters(day, appId, 1L, false, false, countConversion, false, countRealtime);
    }

    /**
     * Reads the app's stored day and five counters, adds increment to each flagged counter and
     * writes all six values back. Stored counts carry over only when the stored day equals day.
     * Example: stored day 7 with 10 events; a call with day 7, countEvent true and increment 2
     * gives 12, while day 8 starts from the fresh CounterValues and gives 2. The computed values
     * are returned even when the update fails.
     */
    public final CounterValues updateCounters(long day, String appId, long increment, boolean countEvent,
                                              boolean countPublicEvent, boolean countConversion, boolean countError,
                                              boolean countRealtime) {
        Preconditions.checkNotEmpty(appId);
        verifyThread();
        checkInitialized();
        String[] whereArgs = {appId};
        CounterValues counterValues = new CounterValues();
        Cursor cursor = null;
        try {
            SQLiteDatabase database = getWritableDatabase();
            String[] columns = {NPStringFog.decode(""), "",
                    NPStringFog.decode(""), "",
                    NPStringFog.decode(""), ""};
            cursor = database.query(NPStringFog.decode(""), columns, "", new String[]{appId}, null, null, null);
            // With no row for the app, a warning is logged, nothing is written and the untouched
            // CounterValues is returned.
            if (!cursor.moveToFirst()) {
                AppServiceLocator.getLogger().getWarnLogger()
                        .logValue(NPStringFog.decode(""), AppLogger.wrapSensitive(appId));
                return counterValues;
            }
            if (cursor.getLong(0) == day) {
                counterValues.eventsCount = cursor.getLong(1);
                counterValues.publicEventsCount = cursor.getLong(2);
                counterValues.conversionsCount = cursor.getLong(3);
                counterValues.errorEventsCount = cursor.getLong(4);
                counterValues.realtimeEventsCount = cursor.getLong(5);
            }
            if (countEvent) {
                counterValues.eventsCount += increment;
            }
            if (countPublicEvent) {
                counterValues.publicEventsCount += increment;
            }
            if (countConversion) {
                counterValues.conversionsCount += increment;
            }
            if (countError) {
                counterValues.errorEventsCount += increment;
            }
            if (countRealtime) {
                counterValues.realtimeEventsCount += increment;
            }
            ContentValues contentValues = new ContentValues();
            // The day is written along with the counts, so the first call on a new day replaces
            // the old day's counters with the values computed here.
            contentValues.put(NPStringFog.decode(""), Long.valueOf(day));
            contentValues.put(NPStringFog.decode(""), Long.valueOf(counterValues.publicEventsCount));
            contentValues.put(NPStringFog.decode(""), Long.valueOf(counterValues.eventsCount));
            contentValues.put(NPStringFog.decode(""), Long.valueOf(counterValues.conversionsCount));
            contentValues.put(NPStringFog.decode(""), Long.valueOf(counterValues.errorEventsCount));
            contentValues.put(NPStringFog.decode(""), Long.valueOf(counterValues.realtimeEventsCount));
            database.update(NPStringFog.decode(""), contentValues, "", whereArgs);
        } catch (SQLiteException e) {
            AppServiceLocator.getLogger().getErrorLogger()
                    .logValues(NPStringFog.decode(""), AppLogger.wrapSensitive(appId), e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return counterValues;
    }

    /**
     * Returns column 0 of the first row of a fixed query, or null when there is no row or the
     * query fails. The handle is fetched outside the try block, so a failure to open the database
     * still propagates.
     */
    public final String getPendingAppId() {
        SQLiteDatabase database = getWritableDatabase();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(NPStringFog.decode(""), null);
            if (!cursor.moveToFirst()) {
                return null;
            }
            return cursor.getString(0);
        } catch (SQLiteException e) {
            AppServiceLocator.getLogger().getErrorLogger().logValue(NPStringFog.decode(""), e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Uses queryLong, so a count query that returns no row throws SQLiteException instead of
     * answering false.
     */
    public final boolean hasPendingRecords() {
        return queryLong(NPStringFog.decode(""), null) != 0L;
    }

    /**
     * Deletes old rows at most once per configured interval and does nothing while the database
     * file is absent. Math.abs makes a clock set backwards count as elapsed time too: a last run
     * at 10,000 and now at 4,000 give 6,000, compared against the interval.
     */
    public final void performCleanup() {
        verifyThread();
        checkInitialized();
        if (databaseExists()) {
            long lastCleanup = AppServiceLocator.getState().lastCleanup.get();
            long now = AppServiceLocator.getClock().currentTimeMillis();
            long elapsed = Math.abs(now - lastCleanup);
            AppServiceLocator.getConfigReader();
            if (elapsed > SettingsRegistry.cleanupIntervalMs.getValue(null).longValue()) {
                // The new timestamp is saved before deleting, so a delete that throws is not
                // retried until another full interval has passed.
                AppServiceLocator.getState().lastCleanup.set(now);
                verifyThread();
                checkInitialized();
                // The checks run again before the delete; the clock's cutoff time is bound first
                // and the retention window second, both as strings.
                if (databaseExists()) {
                    SQLiteDatabase database = getWritableDatabase();
                    String[] whereArgs = new String[2];
                    whereArgs[0] = String.valueOf(AppServiceLocator.getClock().getCutoffTime());
                    AppServiceLocator.getConfigReader();
                    whereArgs[1] = String.valueOf(ConfigReader.getRetentionWindow());
                    int deleted = database.delete(NPStringFog.decode(""), "", whereArgs);
                    if (deleted > 0) {
                        AppServiceLocator.getLogger().getVerboseLogger()
                                .logValue(NPStringFog.decode(""), deleted);
                    }
                }
            }
        }
    }

    /**
     * Runs a statement built from the given row ids through execSQL, after a count query whose
     * non-zero result is only warned about. The ids are joined into the SQL text instead of bound;
     * as Long values they appear as plain numbers. Nothing happens while the database file is
     * missing; execSQL errors are logged, but the count query rethrows.
     */
    public final void performTransaction(List<Long> rowIds) {
        verifyThread();
        checkInitialized();
        Preconditions.checkNotNull(rowIds);
        Preconditions.checkNonNegative(rowIds.size());
        if (!databaseExists()) {
            return;
        }
        String joined = TextUtils.join(NPStringFog.decode(""), rowIds);
        StringBuilder builder = new StringBuilder(String.valueOf(joined).length() + 2)
                .append(NPStringFog.decode("")).append(joined);
        String closing = NPStringFog.decode("");
        String idList = builder.append(closing).toString();
        // Integer.MAX_VALUE is appended as literal text in both statements, right after the id
        // list.
        if (queryLong(new StringBuilder(String.valueOf(idList).length() + 80)
                .append(NPStringFog.decode(""))
                .append(idList).append(NPStringFog.decode(""))
                .append(Integer.MAX_VALUE).append(NPStringFog.decode("")).toString(), null) > 0L) {
            AppServiceLocator.getLogger().getWarnLogger().log(NPStringFog.decode(""));
        }
        try {
            SQLiteDatabase database = getWritableDatabase();
            database.execSQL(new StringBuilder(String.valueOf(idList).length() + 127)
                    .append(NPStringFog.decode(""))
                    .append(idList)
                    .append(NPStringFog.decode(""))
                    .append(Integer.MAX_VALUE).append(closing).toString());
        } catch (SQLiteException e) {
            AppServiceLocator.getLogger().getErrorLogger().logValue(NPStringFog.decode(""), e);
        }
    }

    /**
     * Does no work of its own and always reports false to the base class.
     */
    @Override
    public final boolean performInitialize() {
        return false;
    }

    /**
     * Maps the storage class from Cursor.getType to a Java value: 1 (integer) gives Long, 2
     * (float) gives Double and 3 (string) gives String. NULL (0), blob (4) and any other code are
     * logged as errors and give null, so callers treat null as unreadable. Those three result
     * types are the ones putTypedValue accepts, so a value written there reads back with the same
     * type.
     */
    public final Object readCursorValue(Cursor cursor, int index) {
        int type = cursor.getType(index);
        if (type == 0) {
            AppServiceLocator.getLogger().getErrorLogger().log(NPStringFog.decode(""));
            return null;
        }
        if (type == 1) {
            return cursor.getLong(index);
        }
        if (type == 2) {
            return cursor.getDouble(index);
        }
        if (type == 3) {
            return cursor.getString(index);
        }
        if (type == 4) {
            AppServiceLocator.getLogger().getErrorLogger().log(NPStringFog.decode(""));
            return null;
        }
        AppServiceLocator.getLogger().getErrorLogger().logValue(NPStringFog.decode(""), type);
        return null;
    }

    /**
     * Goes through queryLongWithDefault, so an empty result reads as 0 instead of throwing.
     */
    public final long getQueueCount() {
        return queryLongWithDefault(NPStringFog.decode(""), null, 0L);
    }

    /** Increments a per-app counter column inside a transaction and returns its previous value. */
    public final long incrementCounter(String appId, String counterName) {
        // Reads the current value with -1 marking a missing row. If the row is missing, it is
        // inserted with the counter and a second column at 0; then the counter is set to current +
        // 1. Example: a stored 4 writes 5 and returns 4; no row inserts 0, writes 1 and returns 0.
        // An insert or update failure returns -1 without setTransactionSuccessful, so
        // endTransaction rolls the work back.
        Preconditions.checkNotEmpty(appId);
        String column = NPStringFog.decode("");
        Preconditions.checkNotEmpty(column);
        verifyThread();
        checkInitialized();
        SQLiteDatabase database = getWritableDatabase();
        database.beginTransaction();
        long result = 0L;
        try {
            long current = queryLongWithDefault(new StringBuilder(48).append(NPStringFog.decode("")).append(column)
                    .append(NPStringFog.decode(""))
                    .toString(), new String[]{appId}, -1L);
            String table = NPStringFog.decode("");
            if (current == -1L) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("", appId);
                Integer zero = 0;
                contentValues.put(column, zero);
                contentValues.put(NPStringFog.decode(""), zero);
                if (database.insertWithOnConflict(table, null, contentValues, 5) == -1L) {
                    AppServiceLocator.getLogger().getErrorLogger()
                            .logValues(NPStringFog.decode(""), AppLogger.wrapSensitive(appId), column);
                    return -1L;
                }
                current = 0L;
            }
            result = current;
            ContentValues contentValues = new ContentValues();
            contentValues.put("", appId);
            contentValues.put(column, Long.valueOf(1L + current));
            if (database.update(table, contentValues, NPStringFog.decode(""), new String[]{appId}) == 0L) {
                AppServiceLocator.getLogger().getErrorLogger()
                        .logValues(NPStringFog.decode(""), AppLogger.wrapSensitive(appId), column);
                return -1L;
            }
            database.setTransactionSuccessful();
            return current;
        } catch (SQLiteException e) {
            AppServiceLocator.getLogger().getErrorLogger()
                    .logDetails(NPStringFog.decode(""), AppLogger.wrapSensitive(appId), column, e);
            // After an SQLiteException the transaction rolls back. result is 0 if the first read
            // failed, or the previous value if a later step failed, so callers cannot tell this
            // case from a real count.
            return result;
        } finally {
            database.endTransaction();
        }
    }

    public final long getEventCount() {
        return queryLongWithDefault(NPStringFog.decode(""), null, 0L);
    }

    public final boolean hasEventRows() {
        // Like hasPendingRecords, this and hasBundleRows below throw through queryLong when the
        // count query returns no row.
        return queryLong(NPStringFog.decode(""), null) != 0L;
    }

    public final boolean hasBundleRows() {
        return queryLong(NPStringFog.decode(""), null) != 0L;
    }

    public final long countForApp(String appId) {
        Preconditions.checkNotEmpty(appId);
        // Only appId is checked here; the thread check happens inside getWritableDatabase, and a
        // missing row counts as 0.
        return queryLongWithDefault(NPStringFog.decode(""), new String[]{appId}, 0L);
    }

    /**
     * Serializes entry and inserts it with CONFLICT_REPLACE under appId, key and timestamp.
     * Returns true only when the insert returns a row id; a -1 result or an SQLiteException gives
     * false after logging.
     */
    public final boolean storeEvent(String appId, Long key, long timestamp, ProtoEntry entry) {
        verifyThread();
        checkInitialized();
        Preconditions.checkNotNull(entry);
        Preconditions.checkNotEmpty(appId);
        Preconditions.checkNotNull(key);
        byte[] data = entry.toByteArray();
        AppServiceLocator.getLogger().getVerboseLogger()
                .logValues(NPStringFog.decode(""), AppServiceLocator.getNameHelper().formatName(appId), data.length);
        ContentValues contentValues = new ContentValues();
        contentValues.put(NPStringFog.decode(""), appId);
        contentValues.put(NPStringFog.decode(""), key);
        contentValues.put(NPStringFog.decode(""), Long.valueOf(timestamp));
        contentValues.put(NPStringFog.decode(""), data);
        try {
            if (getWritableDatabase().insertWithOnConflict(NPStringFog.decode(""), null, contentValues, 5) == -1L) {
                AppServiceLocator.getLogger().getErrorLogger()
                        .logValue(NPStringFog.decode(""), AppLogger.wrapSensitive(appId));
                return false;
            }
            return true;
        } catch (SQLiteException e) {
            AppServiceLocator.getLogger().getErrorLogger()
                    .logValues(NPStringFog.decode(""), AppLogger.wrapSensitive(appId), e);
            return false;
        }
    }

    /**
     * Decodes the first row's blob as a ProtoEntry and copies its params into a new Bundle.
     * Returns null when there is no row, the blob cannot be parsed, or the query fails.
     */
    public final Bundle getEventParams(String appId) {
        verifyThread();
        checkInitialized();
        Cursor cursor = null;
        try {
            SQLiteDatabase database = getWritableDatabase();
            cursor = database.rawQuery(NPStringFog.decode(""), new String[]{appId});
            if (!cursor.moveToFirst()) {
                AppServiceLocator.getLogger().getVerboseLogger().log(NPStringFog.decode(""));
                return null;
            }
            byte[] blob = cursor.getBlob(0);
            ProtoEntry entry;
            try {
                entry = ProtoUtils.parseFromBytes(ProtoEntry.newBuilder(), blob).build();
            } catch (IOException e) {
                AppServiceLocator.getLogger().getErrorLogger()
                        .logValues(NPStringFog.decode(""), AppLogger.wrapSensitive(appId), e);
                return null;
            }
            analyticsService.getProtoUtils();
            List<EventParam> params = entry.getParamList();
            Bundle bundle = new Bundle();
            for (EventParam param : params) {
                String name = param.getName();
                // Typed fields are tested in the order double, float, string, long, so a param
                // with several set keeps only the first, and a param with none is skipped. A later
                // param with the same name overwrites an earlier one in the Bundle.
                if (param.hasDoubleValue()) {
                    bundle.putDouble(name, param.getDoubleValue());
                } else if (param.hasFloatValue()) {
                    bundle.putFloat(name, param.getFloatValue());
                } else if (param.hasStringValue()) {
                    bundle.putString(name, param.getStringValue());
                } else if (param.hasLongValue()) {
                    bundle.putLong(name, param.getLongValue());
                }
            }
            return bundle;
        } catch (SQLiteException e) {
            AppServiceLocator.getLogger().getErrorLogger().logValue(NPStringFog.decode(""), e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Replaces all stored rule groups of an app. First it renames rules and params through
     * ParamNameTables.mapName, writing rebuilt groups back into the caller's list, which must
     * therefore be mutable. Then, in one transaction, it clears the app's rows from the two tables
     * written below, stores each valid group's rules and trims rows above a configured maximum.
     * The transaction is marked successful only after trimming; an exception rolls everything
     * back.
     */
    public final void storeRuleGroups(String appId, List<ItemListMessage2> groups) {
        String versionSelection = NPStringFog.decode("");
        String eventRuleTable = NPStringFog.decode("");
        Preconditions.checkNotNull(groups);
        // Rewrite known event, parameter and property names before storing.
        for (int groupIndex = 0; groupIndex < groups.size(); groupIndex++) {
            // One builder per group gathers both event and property renames, so each groups.set
            // stores the group with every change made so far.
            ItemListBuilder groupBuilder = groups.get(groupIndex).toBuilder();
            if (groupBuilder.getEventRuleCount() != 0) {
                for (int ruleIndex = 0; ruleIndex < groupBuilder.getEventRuleCount(); ruleIndex++) {
                    OtherMessageBuilder ruleBuilder = groupBuilder.getEventRule(ruleIndex).toBuilder();
                    // Changes go into the clone while params are read from the untouched
                    // ruleBuilder, so each paramIndex still refers to the original rule's
                    // position.
                    OtherMessageBuilder changedRule = (OtherMessageBuilder) ruleBuilder.clone();
                    boolean changed = false;
                    String mappedName = ParamNameTables.mapName(ruleBuilder.getName());
                    if (mappedName != null) {
                        changedRule.setName(mappedName);
                        changed = true;
                    }
                    for (int paramIndex = 0; paramIndex < ruleBuilder.getParamCount(); paramIndex++) {
                        FilterClause param = ruleBuilder.getParam(paramIndex);
                        String mappedParamName = ParamNameTables.mapName(param.getName());
                        if (mappedParamName != null) {
                            FilterClauseBuilder paramBuilder = param.toBuilder();
                            paramBuilder.setName(mappedParamName);
                            changedRule.setParam(paramIndex, (FilterClause) paramBuilder.build());
                            changed = true;
                        }
                    }
                    // The rule is written back only if its name or one of its param names was
                    // mapped; an unchanged rule leaves the list entry alone.
                    if (changed) {
                        groupBuilder.setEventRule(ruleIndex, changedRule);
                        groups.set(groupIndex, (ItemListMessage2) groupBuilder.build());
                    }
                }
            }
            if (groupBuilder.getPropertyRuleCount() != 0) {
                for (int ruleIndex = 0; ruleIndex < groupBuilder.getPropertyRuleCount(); ruleIndex++) {
                    ItemMessage rule = groupBuilder.getPropertyRule(ruleIndex);
                    String mappedName = ParamNameTables.mapName(rule.getName());
                    if (mappedName != null) {
                        ItemMessageBuilder ruleBuilder = rule.toBuilder();
                        ruleBuilder.setName(mappedName);
                        // Property rules are replaced one at a time in the same group builder;
                        // only the name changes, so no clone is needed.
                        groupBuilder.setPropertyRule(ruleIndex, ruleBuilder);
                        groups.set(groupIndex, (ItemListMessage2) groupBuilder.build());
                    }
                }
            }
        }
        checkInitialized();
        verifyThread();
        Preconditions.checkNotEmpty(appId);
        Preconditions.checkNotNull(groups);
        SQLiteDatabase database = getWritableDatabase();
        database.beginTransaction();
        try {
            checkInitialized();
            verifyThread();
            Preconditions.checkNotEmpty(appId);
            SQLiteDatabase writableDatabase = getWritableDatabase();
            // Old rows for the app are removed from both tables before any group is written, so a
            // group skipped below leaves none of its previous rows behind.
            writableDatabase.delete("", "", new String[]{appId});
            writableDatabase.delete(eventRuleTable, "", new String[]{appId});
            groups:
            for (ItemListMessage2 group : groups) {
                checkInitialized();
                verifyThread();
                Preconditions.checkNotEmpty(appId);
                Preconditions.checkNotNull(group);
                // A group without a version is skipped with a warning, and none of its rules are
                // written.
                if (!group.hasVersion()) {
                    AppServiceLocator.getLogger().getWarnLogger()
                            .logValue(NPStringFog.decode(""), AppLogger.wrapSensitive(appId));
                    continue;
                }
                int version = group.getVersion();
                // Every rule in both lists must have an index; one missing index skips the whole
                // group before any of it is written.
                for (OtherMessage rule : group.getEventRuleList()) {
                    if (!rule.hasIndex()) {
                        AppServiceLocator.getLogger().getWarnLogger()
                                .logValues(NPStringFog.decode(""), AppLogger.wrapSensitive(appId), version);
                        continue groups;
                    }
                }
                for (ItemMessage rule : group.getPropertyRuleList()) {
                    if (!rule.hasIndex()) {
                        AppServiceLocator.getLogger().getWarnLogger()
                                .logValues(NPStringFog.decode(""), AppLogger.wrapSensitive(appId), version);
                        continue groups;
                    }
                }
                // Leaving this labelled block with break means the version failed, and control
                // falls through to the cleanup below; finishing both loops reaches continue groups
                // and skips that cleanup.
                stored:
                {
                    for (OtherMessage rule : group.getEventRuleList()) {
                        checkInitialized();
                        verifyThread();
                        Preconditions.checkNotEmpty(appId);
                        Preconditions.checkNotNull(rule);
                        // A rule with an empty name ends writing for this group, and the cleanup
                        // then removes the rules of the same version already inserted.
                        if (TextUtils.isEmpty(rule.getName())) {
                            AppServiceLocator.getLogger().getWarnLogger()
                                    .logDetails(NPStringFog.decode(""), AppLogger.wrapSensitive(appId), version,
                                            String.valueOf(rule.hasIndex() ? Integer.valueOf(rule.getIndex()) : null));
                            break stored;
                        }
                        byte[] data = rule.toByteArray();
                        ContentValues contentValues = new ContentValues();
                        contentValues.put(NPStringFog.decode(""), appId);
                        contentValues.put("", Integer.valueOf(version));
                        contentValues.put(NPStringFog.decode(""), rule.hasIndex() ? Integer.valueOf(rule.getIndex()) : null);
                        contentValues.put(NPStringFog.decode(""), rule.getName());
                        contentValues.put("", rule.hasFlag() ? Boolean.valueOf(rule.getFlag()) : null);
                        contentValues.put(NPStringFog.decode(""), data);
                        try {
                            // For event rules, an insert that returns -1 is only logged and
                            // writing goes on, while an SQLiteException ends the group; property
                            // rules below end the group in both cases.
                            if (getWritableDatabase().insertWithOnConflict(eventRuleTable, null, contentValues, 5) == -1L) {
                                AppServiceLocator.getLogger().getErrorLogger()
                                        .logValue(NPStringFog.decode(""), AppLogger.wrapSensitive(appId));
                            }
                        } catch (SQLiteException e) {
                            AppServiceLocator.getLogger().getErrorLogger()
                                    .logValues(NPStringFog.decode(""), AppLogger.wrapSensitive(appId), e);
                            break stored;
                        }
                    }
                    for (ItemMessage rule : group.getPropertyRuleList()) {
                        checkInitialized();
                        verifyThread();
                        Preconditions.checkNotEmpty(appId);
                        Preconditions.checkNotNull(rule);
                        if (TextUtils.isEmpty(rule.getName())) {
                            AppServiceLocator.getLogger().getWarnLogger()
                                    .logDetails(NPStringFog.decode(""), AppLogger.wrapSensitive(appId), version,
                                            String.valueOf(rule.hasIndex() ? Integer.valueOf(rule.getIndex()) : null));
                            break stored;
                        }
                        byte[] data = rule.toByteArray();
                        ContentValues contentValues = new ContentValues();
                        contentValues.put(NPStringFog.decode(""), appId);
                        contentValues.put("", Integer.valueOf(version));
                        contentValues.put(NPStringFog.decode(""), rule.hasIndex() ? Integer.valueOf(rule.getIndex()) : null);
                        contentValues.put(NPStringFog.decode(""), rule.getName());
                        contentValues.put("", rule.hasFlag() ? Boolean.valueOf(rule.getFlag()) : null);
                        contentValues.put(NPStringFog.decode(""), data);
                        try {
                            if (getWritableDatabase().insertWithOnConflict("", null, contentValues, 5) == -1L) {
                                AppServiceLocator.getLogger().getErrorLogger()
                                        .logValue(NPStringFog.decode(""), AppLogger.wrapSensitive(appId));
                                break stored;
                            }
                        } catch (SQLiteException e) {
                            AppServiceLocator.getLogger().getErrorLogger()
                                    .logValues(NPStringFog.decode(""), AppLogger.wrapSensitive(appId), e);
                            break stored;
                        }
                    }
                    continue groups;
                }
                // Storing this version failed: drop what was written for it.
                checkInitialized();
                verifyThread();
                Preconditions.checkNotEmpty(appId);
                SQLiteDatabase cleanupDatabase = getWritableDatabase();
                // Both deletes match on app id and version, so the rows already written for this
                // group go while rows of other versions stay.
                cleanupDatabase.delete("", versionSelection, new String[]{appId, String.valueOf(version)});
                cleanupDatabase.delete(eventRuleTable, versionSelection, new String[]{appId, String.valueOf(version)});
            }
            // Versions are gathered from every group, including skipped ones, with null standing
            // for a group without a version.
            List<Integer> versions = new ArrayList<>();
            for (ItemListMessage2 group : groups) {
                versions.add(group.hasVersion() ? Integer.valueOf(group.getVersion()) : null);
            }
            Preconditions.checkNotEmpty(appId);
            checkInitialized();
            verifyThread();
            SQLiteDatabase trimDatabase = getWritableDatabase();
            trim:
            {
                long count;
                try {
                    count = queryLong(NPStringFog.decode(""), new String[]{appId});
                } catch (SQLiteException e) {
                    AppServiceLocator.getLogger().getErrorLogger()
                            .logValues(NPStringFog.decode(""), AppLogger.wrapSensitive(appId), e);
                    break trim;
                }
                // The configured maximum is clamped to the range 0 to 2000: 5000 gives 2000 and -3
                // gives 0. Trimming happens only when the row count is above it.
                int max = Math.max(0, Math.min(2000, AppServiceLocator.getConfigReader()
                        .getInt(appId, SettingsRegistry.maxRuleGroupRows)));
                if (count <= max) {
                    break trim;
                }
                List<String> versionNames = new ArrayList<>();
                for (int index = 0; index < versions.size(); index++) {
                    Integer version = versions.get(index);
                    // A single group without a version cancels trimming for the whole call; the
                    // transaction still commits.
                    if (version == null) {
                        break trim;
                    }
                    versionNames.add(Integer.toString(version.intValue()));
                }
                String joined = TextUtils.join(NPStringFog.decode(""), versionNames);
                String versionList = new StringBuilder(String.valueOf(joined).length() + 2)
                        .append(NPStringFog.decode("")).append(joined)
                        .append(NPStringFog.decode("")).toString();
                String table = NPStringFog.decode("");
                // The version list goes into the SQL as text, while the app id and max are bound;
                // versions are ints, so that text holds only numbers and the joining text.
                trimDatabase.delete(table,
                        new StringBuilder(String.valueOf(versionList).length() + 140)
                                .append(NPStringFog.decode(""))
                                .append(versionList)
                                .append(NPStringFog.decode(""))
                                .toString(), new String[]{appId, Integer.toString(max)});
            }
            // Reached only when no exception has escaped; endTransaction in the finally block then
            // commits, and otherwise it rolls back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Checks for the database file on disk without opening it, which lets performCleanup and
     * performTransaction do nothing while it is absent.
     */
    public final boolean databaseExists() {
        Context context = AppServiceLocator.getContext();
        AppServiceLocator.getConfigReader();
        return context.getDatabasePath(NPStringFog.decode("")).exists();
    }
    // The names that the upload engine's other parts use for the members above.

    public final void beginTransaction2() {
        // Alias of beginTransaction; the same begin, mark successful, end pairing applies to the
        // two aliases below.
        beginTransaction();
    }

    public final void setTransactionSuccessful2() {
        setTransactionSuccessful();
    }

    public final void endTransaction2() {
        endTransaction();
    }

    /**
     * Throws IllegalStateException when the current thread has a transaction open on the handle;
     * the call also runs the thread check inside getWritableDatabase.
     */
    public final void assertNotInTransaction() {
        if (getWritableDatabase().inTransaction()) {
            throw new IllegalStateException("in a transaction");
        }
    }

    public final void checkNotClosed() {
        checkInitialized();
    }

    public final void ensureOpen() {
        checkInitialized();
    }

    public final void prepareWrite() {
        // Runs the throttled performCleanup, so calls made within the interval do nothing.
        performCleanup();
    }

    public final boolean hasAppRecords() {
        return hasPendingRecords();
    }

    public final String getStoredVersion() {
        // Returns exactly what getPendingAppId returns: column 0 of its query's first row, or
        // null.
        return getPendingAppId();
    }

    public final boolean hasUsers() {
        return hasEventRows();
    }

    public final boolean hasRows() {
        return hasBundleRows();
    }

    public final long countAll() {
        return getEventCount();
    }

    public final long countRows() {
        return getQueueCount();
    }

    public final long countForKey(String appId) {
        return countForApp(appId);
    }

    public final UserPropertyRecord getUserAttribute(String appId, String name) {
        return getUserProperty(appId, name);
    }

    public final List<UserPropertyRecord> getUserAttributes(String appId) {
        return getUserProperties(appId);
    }

    public final boolean insertUserProperty(UserPropertyRecord property) {
        return saveUserProperty(property);
    }

    public final void deleteUserAttribute(String appId, String name) {
        deleteUserProperty(appId, name);
    }

    public final AppSessionRecord getEventStats(String appId, String name) {
        return getAppRecord(appId, name);
    }

    public final void saveEventStats(AppSessionRecord record) {
        saveAppRecord(record);
    }

    public final void insertAppRecord(AppSessionRecord record) {
        saveAppRecord(record);
    }

    public final boolean insertBlobRecord(String appId, Long key, long timestamp, ProtoEntry entry) {
        return storeEvent(appId, key, timestamp, entry);
    }

    public final Bundle getDefaultEventParams(String appId) {
        return getEventParams(appId);
    }

    public final AppMetadata loadApp(String appId) {
        return getAppMetadata(appId);
    }

    public final void saveApp(AppMetadata metadata) {
        saveAppMetadata(metadata);
    }

    public final void storeAppMetadata(AppMetadata metadata) {
        saveAppMetadata(metadata);
    }

    public final void updateAppMetadata(AppMetadata metadata) {
        saveAppMetadata(metadata);
    }

    public final void deleteEventsByIds(List<Long> rowIds) {
        // Hands the ids straight to performTransaction, including its missing-file check and error
        // logging.
        performTransaction(rowIds);
    }

    /** Deletes every queued bundle and stored raw event. */
    public final void clearAll() {
        // The two deletes are not wrapped in a transaction, so if the second fails the first stays
        // done; errors are logged and not rethrown.
        verifyThread();
        checkInitialized();
        try {
            SQLiteDatabase database = getWritableDatabase();
            database.delete(DatabaseOpenHelper.QUEUE, null, null);
            database.delete(DatabaseOpenHelper.RAW_EVENTS, null, null);
        } catch (SQLiteException e) {
            AppServiceLocator.getLogger().getErrorLogger().log("", e);
        }
    }
}
