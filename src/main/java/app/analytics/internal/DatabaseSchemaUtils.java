/*
 * Checks and upgrades the schema of one SQLite table, and narrows the permissions of a database
 * file to its owner. ensureTableSchema first queries for the table and runs the creation statement
 * when none is found. It then reads the table's column names, requires every listed column,
 * applies paired migration statements for missing optional columns, and warns about columns no
 * rule names. SQLite failures in the column phase are logged and rethrown, and rethrowUnchecked
 * lets any throwable leave without a throws clause. Both public methods reject a null logger
 * before touching the database.
 */
package app.analytics.internal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import obfuse.NPStringFog;

public final class DatabaseSchemaUtils {
    public static void ensureTableSchema(AppLogger logger, SQLiteDatabase db, String tableName,
                                         String ddlStatement, String requiredColumns, String[] migrations) {
        if (logger == null) {
            throw new IllegalArgumentException(NPStringFog.decode(""));
        } else {
            Cursor cursor = null;

            try {
                boolean tableExists = false;
                try {
                    String[] query = new String[]{NPStringFog.decode("")};
                    String[] args = new String[]{tableName};
                    Cursor c = db.query(NPStringFog.decode(""), query, "", args, null, null, null);
                    cursor = c;
                    // moveToFirst is true only when the lookup returned a row, which is taken as
                    // the table existing; a failed lookup is logged and leaves tableExists false,
                    // so the creation statement runs.
                    tableExists = c.moveToFirst();
                } catch (SQLiteException ex) {
                    logger.getWarnLogger().logTwoValues(NPStringFog.decode(""), tableName, ex);
                } finally {
                    // The cursor is closed on every path, including a failed query.
                    if (cursor != null) {
                        cursor.close();
                    }
                }

                if (!tableExists) {
                    db.execSQL(ddlStatement);
                }

                try {
                    Set<String> existingColumns = new HashSet();
                    String pragmaQuery = String.valueOf(tableName);
                    StringBuilder sb = new StringBuilder(pragmaQuery.length() + 22);
                    sb.append(NPStringFog.decode("")).append(pragmaQuery).append(NPStringFog.decode(""));
                    // Only the column names of this result are used, not its rows.
                    Cursor infoCursor = db.rawQuery(sb.toString(), null);

                    try {
                        // existingColumns starts as every column in the table and shrinks as
                        // required and migration columns are matched, so what remains at the end
                        // are columns nothing asked for.
                        Collections.addAll(existingColumns, infoCursor.getColumnNames());
                    } finally {
                        infoCursor.close();
                    }

                    // requiredColumns is split into names, and each must exist or an
                    // SQLiteException names the table and the missing column; for example,
                    // requiring a and b against a table holding only a fails on b.
                    String[] requiredList = requiredColumns.split(NPStringFog.decode(""));
                    String[] columns = requiredList;
                    int columnCount = requiredList.length;

                    for (int columnIndex = 0; columnIndex < columnCount; ++columnIndex) {
                        String column = columns[columnIndex];
                        if (!existingColumns.remove(column)) {
                            String col = String.valueOf(column);
                            StringBuilder errBuilder = new StringBuilder(35 + String.valueOf(tableName).length() + col.length());
                            errBuilder.append(NPStringFog.decode("")).append(tableName)
                                    .append(NPStringFog.decode("")).append(column);
                            throw new SQLiteException(errBuilder.toString());
                        }
                    }

                    // Migrations come in pairs: a column name followed by the statement that adds it.
                    String missingColumn;
                    int index;
                    if (migrations != null) {
                        // Stepping by two reads each name at an even index and its statement at
                        // the following odd index; a column already present is removed from the
                        // set and its statement skipped.
                        for (index = 0; index < migrations.length; index += 2) {
                            missingColumn = migrations[index];
                            if (!existingColumns.remove(missingColumn)) {
                                String alterStatement = migrations[index + 1];
                                db.execSQL(alterStatement);
                            }
                        }
                    }

                    // Leftover columns are only reported, never dropped.
                    if (!existingColumns.isEmpty()) {
                        logger.getWarnLogger().logTwoValues(
                                NPStringFog.decode(""),
                                tableName,
                                TextUtils.join("", existingColumns)
                        );
                    }
                } catch (SQLiteException ex) {
                    logger.getErrorLogger().logValue(NPStringFog.decode(""), tableName);
                    // The error is logged with the table name and the same exception goes on to
                    // the caller.
                    throw ex;
                }
            } catch (Throwable tr) {
                // Whatever was thrown, checked or not, reaches the caller unchanged through
                // rethrowUnchecked.
                throw rethrowUnchecked(tr);
            }
        }
    }

    public static void restrictDatabaseFile(AppLogger logger, SQLiteDatabase db) {
        if (logger == null) {
            throw new IllegalArgumentException(NPStringFog.decode(""));
        } else {
            String path = db.getPath();
            File file = new File(path);
            // The first two calls clear read and write for everyone, and the last two grant them
            // back to the owner only; each failure is logged as a warning and does not stop the
            // remaining steps.
            if (!file.setReadable(false, false)) {
                logger.getWarnLogger().log(NPStringFog.decode(""));
            }

            if (!file.setWritable(false, false)) {
                logger.getWarnLogger().log(NPStringFog.decode(""));
            }

            if (!file.setReadable(true, true)) {
                logger.getWarnLogger().log(NPStringFog.decode(""));
            }

            if (!file.setWritable(true, true)) {
                logger.getWarnLogger().log(NPStringFog.decode(""));
            }
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is and no
        // return value is ever produced; the caller writes throw in front only to satisfy the
        // compiler.
        throw (T) thrown;
    }
}
