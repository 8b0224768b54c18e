package com.elrono.streams.model.database;

import android.content.Context;
import android.database.DatabaseUtils;

// The recently watched series episodes, in the local database.
public class SeriesRecentWatchDatabase {
    private final LiveStreamDBHandler db;

    public SeriesRecentWatchDatabase(Context context) {
        db = new LiveStreamDBHandler(context);
    }

    public int getRecentWatchCount() {
        return (int) DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "series_recent_watch");
    }
}
