package com.elrono.streams.model.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.elrono.streams.model.callback.SeriesDBModel;

import java.util.ArrayList;

// The recently watched series episodes, in the local database.
public class SeriesRecentWatchDatabase {
    private final LiveStreamDBHandler db;

    public SeriesRecentWatchDatabase(Context context) {
        db = new LiveStreamDBHandler(context);
    }

    public int getRecentWatchCount() {
        return (int) DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "series_recent_watch");
    }

    // Puts the series first among the series being watched.
    public void addRecentWatch(SeriesDBModel series) {
        db.getWritableDatabase().delete("series_recent_watch", "series_id = ?", new String[]{series.seriesId});
        ContentValues row = new ContentValues();
        row.put("series_id", series.seriesId);
        row.put("name", series.name);
        row.put("watched_at", System.currentTimeMillis());
        db.getWritableDatabase().insert("series_recent_watch", null, row);
    }

    // The series being watched (by their last episode watched), the latest first.
    public ArrayList<SeriesDBModel> getRecentWatches() {
        ArrayList<SeriesDBModel> list = new ArrayList<>();
        try (Cursor c = db.getReadableDatabase().query("series_recent_watch", new String[]{"series_id", "name"},
                null, null, null, null, "watched_at DESC, rowid DESC")) {
            while (c.moveToNext()) {
                SeriesDBModel series = new SeriesDBModel();
                series.seriesId = c.getString(0);
                series.name = c.getString(1);
                list.add(series);
            }
        }
        return list;
    }
}
