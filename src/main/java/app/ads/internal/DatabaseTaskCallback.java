/*
 * Adapts a TaskCallback result to a DatabaseTask. A successful result is cast to SQLiteDatabase
 * and passed to the task. Task exceptions and reported errors are logged with a decoded prefix,
 * never rethrown.
 */
package app.ads.internal;

import android.database.sqlite.SQLiteDatabase;

import obfuse.NPStringFog;

public final class DatabaseTaskCallback implements TaskCallback {

    public final DatabaseTask delegate;

    public DatabaseTaskCallback(DatabaseManager owner, DatabaseTask delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onSuccess(Object response) {
        // the result is the database; hand it to the task
        SQLiteDatabase database = (SQLiteDatabase) response;
        // The cast runs before this try, so a response that is not an SQLiteDatabase throws
        // ClassCastException to the caller.
        try {
            delegate.execute(database);
        }catch (Exception e){
            String valueOf = String.valueOf(e.getMessage());
            String prefix = NPStringFog.decode("");
            // A null message becomes the text "null" through String.valueOf, so only an empty
            // message logs the bare prefix.
            LogUtil.logError(valueOf.length() != 0 ? prefix.concat(valueOf) : new String(prefix));
        }
    }

    @Override
    public final void onError(Throwable error) {
        String valueOf2 = String.valueOf(error.getMessage());
        int length = valueOf2.length();
        String prefix = NPStringFog.decode("");
        LogUtil.logError(length != 0 ? prefix.concat(valueOf2) : new String(prefix));
    }
}
