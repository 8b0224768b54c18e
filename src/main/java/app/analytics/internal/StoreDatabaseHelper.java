package app.analytics.internal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Opens the in-app queue of the analytics client: one table of typed, marshalled records. */
public final class StoreDatabaseHelper extends SQLiteOpenHelper {
    public static final String TABLE = "messages";
    public final SqliteRecordStore store;

    public StoreDatabaseHelper(SqliteRecordStore store, Context context, String name) {
        super(context, name, null, 1);
        this.store = store;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        DatabaseSchemaUtils.restrictDatabaseFile(this.store.manager.getLogger(), db);
    }

    @Override
    public final void onOpen(SQLiteDatabase db) {
        DatabaseSchemaUtils.ensureTableSchema(this.store.manager.getLogger(), db, TABLE,
                "CREATE TABLE IF NOT EXISTS " + TABLE + " (type INTEGER NOT NULL, entry BLOB NOT NULL)", "type,entry", null);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
