/*
 * Reads stored values from an SQLite database through Android cursors. readAllBlobs walks every
 * row of one blob column and parses each blob into a SignalConfigProto. queryIntValue and
 * queryLongValue both call buildQuery, which picks a selection argument from an integer selector,
 * and then read the value column of the first row. Each method closes its cursor before it
 * returns, and when no rows come back the result is an empty list or zero rather than an error.
 */
package app.ads.internal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import obfuse.NPStringFog;

public final class DatabaseReader {

    public static ArrayList<SignalConfigProto> readAllBlobs(SQLiteDatabase database) {
        ArrayList<SignalConfigProto> signalConfigs = new ArrayList<>();

        String BLOB = NPStringFog.decode("");
        String[] columns = { BLOB };
        String sql = NPStringFog.decode("");
        Cursor cursor = database.query(sql,
                columns, null, null, null, null, null);

        // Each row is parsed on its own, so a blob that fails to parse is logged and skipped while
        // the remaining rows are still returned.
        while (cursor.moveToNext()) {
            int index = cursor.getColumnIndexOrThrow(BLOB);
            byte[] byteArray = cursor.getBlob(index);
            try {
                SignalConfigProto signalConfigProto = SignalConfigProto.parseFrom(byteArray);
                signalConfigs.add(signalConfigProto);
            } catch (ProtoParseException e) {
                LogUtil.error(NPStringFog.decode(""));
                LogUtil.error(e.getMessage());
            }
        }

        cursor.close();
        return signalConfigs;
    }

    public static int queryIntValue(SQLiteDatabase database, int which) {
        Cursor cursor = buildQuery(database, which);
        int intValue = 0;
        // With no rows the result stays 0, so a caller cannot tell a missing row from a stored
        // zero.
        if (cursor.getCount() > 0) {
            // Only the first row is read; any further rows are ignored.
            cursor.moveToNext();
            String VALUE = NPStringFog.decode("");
            int index = cursor.getColumnIndexOrThrow(VALUE);
            intValue = cursor.getInt(index);
        }
        cursor.close();
        return intValue;
    }

    public static long queryLongValue(SQLiteDatabase database, int which) {
        Cursor cursor = buildQuery(database, which);
        long longValue = 0;
        // Follows the same first-row rule as queryIntValue, but reads the value as a long and
        // gives 0 when there are no rows.
        if (cursor.getCount() > 0) {
            cursor.moveToNext();
            String VALUE = NPStringFog.decode("");
            int index = cursor.getColumnIndexOrThrow(VALUE);
            longValue = cursor.getLong(index);
        }
        cursor.close();
        return longValue;
    }

    public static Cursor buildQuery(
            SQLiteDatabase database,
            int whichInt) {
        String VALUE = NPStringFog.decode("");
        String[] columns = { VALUE };
        String where = "";
        String[] values;
        // Selectors 0 and 1 each map to their own argument; every other value, including negative
        // ones, takes the default argument.
        switch (whichInt) {
            case 0:
                values =  new String[]{NPStringFog.decode("")};
                break;
            case 1:
                values = new String[]{NPStringFog.decode("")};
                break;
            default:
                values = new String[]{NPStringFog.decode("")};
                break;
        }

        return  database.query(NPStringFog.decode(""),
                columns,
                where,
                values,
                null, null, null);
    }
}
