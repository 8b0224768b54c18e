package com.elrono.streams.model.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.elrono.streams.model.FavouriteM3UModel;
import com.elrono.streams.model.LiveStreamCategoryIdDBModel;
import com.elrono.streams.model.LiveStreamsDBModel;
import com.elrono.streams.model.callback.SeriesDBModel;
import com.elrono.streams.model.pojo.XMLTVProgrammePojo;

import java.util.ArrayList;
import java.util.List;

// The local database: the panel's catalogue (categories by type, live channels and movies, series), the EPG,
// favourites and recently watched series. DatabaseHandler and SeriesRecentWatchDatabase read the same file.
public class LiveStreamDBHandler extends SQLiteOpenHelper {
    static final String[] SCHEMA = {
            "CREATE TABLE categories (category_id TEXT, category_name TEXT, parent_id INTEGER, type TEXT)",
            "CREATE TABLE streams (num TEXT, name TEXT, stream_type TEXT, stream_id TEXT, stream_icon TEXT, epg_channel_id TEXT, category_id TEXT)",
            "CREATE TABLE series (num TEXT, name TEXT, series_id TEXT, cover TEXT, plot TEXT, category_id TEXT)",
            "CREATE TABLE epg (channel_id TEXT, title TEXT, description TEXT, start TEXT, stop TEXT)",
            "CREATE TABLE favourites (type TEXT, stream_id TEXT, category_id TEXT, name TEXT, user_id INTEGER)",
            "CREATE TABLE m3u_favourites (url TEXT, name TEXT, category_id TEXT, user_id INTEGER)",
            "CREATE TABLE series_recent_watch (series_id TEXT, episode_id TEXT, name TEXT, watched_at INTEGER)",
            "CREATE TABLE recent_watch (stream_id TEXT)"};

    public LiveStreamDBHandler(Context context) {
        super(context, "iptv.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String table : SCHEMA) db.execSQL(table);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // Replaces the categories of one type ("live", "movie" or "series").
    public void setCategories(String type, List<LiveStreamCategoryIdDBModel> categories) {
        List<ContentValues> rows = new ArrayList<>();
        for (LiveStreamCategoryIdDBModel category : categories) {
            ContentValues row = new ContentValues();
            row.put("category_id", category.categoryId);
            row.put("category_name", category.categoryName);
            row.put("parent_id", category.parentId);
            row.put("type", type);
            rows.add(row);
        }
        replace("categories", "type = ?", new String[]{type}, rows);
    }

    // Replaces the live channels or the movies (by their stream type).
    public void setStreams(String streamType, List<LiveStreamsDBModel> streams) {
        List<ContentValues> rows = new ArrayList<>();
        for (LiveStreamsDBModel stream : streams) {
            ContentValues row = new ContentValues();
            row.put("num", stream.num);
            row.put("name", stream.name);
            row.put("stream_type", streamType);
            row.put("stream_id", stream.streamId);
            row.put("stream_icon", stream.streamIcon);
            row.put("epg_channel_id", stream.epgChannelId);
            row.put("category_id", stream.categoryId);
            rows.add(row);
        }
        replace("streams", "stream_type = ?", new String[]{streamType}, rows);
    }

    public void setSeries(List<SeriesDBModel> series) {
        List<ContentValues> rows = new ArrayList<>();
        for (SeriesDBModel item : series) {
            ContentValues row = new ContentValues();
            row.put("num", item.num);
            row.put("name", item.name);
            row.put("series_id", item.seriesId);
            row.put("cover", item.cover);
            row.put("plot", item.plot);
            row.put("category_id", item.categoryId);
            rows.add(row);
        }
        replace("series", null, null, rows);
    }

    // Replaces the rows that the condition selects (with none, all of the table's) in one transaction.
    void replace(String table, String where, String[] args, List<ContentValues> rows) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete(table, where, args);
            for (ContentValues row : rows) db.insert(table, null, row);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    // The categories of one type with the number of their channels, movies or series.
    public ArrayList<LiveStreamCategoryIdDBModel> getCategories(String type) {
        String items = type.equals("series") ? "series" : "streams";
        ArrayList<LiveStreamCategoryIdDBModel> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT c.category_id, c.category_name, (SELECT COUNT(*) FROM " + items
                + " s WHERE s.category_id = c.category_id) FROM categories c WHERE c.type = ? ORDER BY c.rowid", new String[]{type})) {
            while (c.moveToNext()) {
                LiveStreamCategoryIdDBModel category = new LiveStreamCategoryIdDBModel();
                category.categoryId = c.getString(0);
                category.categoryName = c.getString(1);
                category.count = c.getInt(2);
                list.add(category);
            }
        }
        return list;
    }

    public ArrayList<LiveStreamsDBModel> getStreamsByCategoryId(String categoryId) {
        return streams("category_id = ?", categoryId);
    }

    // The live channels of the live category of that name (the lists hand the guide and the archive a category by its name).
    public ArrayList<LiveStreamsDBModel> getLiveStreamsByCategoryName(String name) {
        return streams("stream_type = 'live' AND category_id IN (SELECT category_id FROM categories WHERE type = 'live' AND category_name = ?)", name);
    }

    // Live channels whose name holds the text.
    public ArrayList<LiveStreamsDBModel> searchLiveStreams(String text) {
        return streams("stream_type = 'live' AND name LIKE ?", "%" + text + "%");
    }

    // The channels and movies opened lately, the latest (the last row of recent_watch) first.
    public ArrayList<LiveStreamsDBModel> getRecentWatches() {
        return streams("stream_id IN (SELECT stream_id FROM recent_watch)", null,
                "(SELECT r.rowid FROM recent_watch r WHERE r.stream_id = streams.stream_id) DESC");
    }

    public void addRecentWatch(String streamId) {
        removeRecentWatch(streamId);
        ContentValues row = new ContentValues();
        row.put("stream_id", streamId);
        getWritableDatabase().insert("recent_watch", null, row);
    }

    public void removeRecentWatch(String streamId) {
        getWritableDatabase().delete("recent_watch", "stream_id = ?", new String[]{streamId});
    }

    ArrayList<LiveStreamsDBModel> streams(String where, String arg) {
        return streams(where, new String[]{arg}, "rowid");
    }

    ArrayList<LiveStreamsDBModel> streams(String where, String[] args, String orderBy) {
        ArrayList<LiveStreamsDBModel> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query("streams", new String[]{"num", "name", "stream_type", "stream_id", "stream_icon",
                "epg_channel_id", "category_id"}, where, args, null, null, orderBy)) {
            while (c.moveToNext()) {
                LiveStreamsDBModel stream = new LiveStreamsDBModel();
                stream.num = c.getString(0);
                stream.name = c.getString(1);
                stream.streamType = c.getString(2);
                stream.streamId = c.getString(3);
                stream.streamIcon = c.getString(4);
                stream.epgChannelId = c.getString(5);
                stream.categoryId = c.getString(6);
                list.add(stream);
            }
        }
        return list;
    }

    public ArrayList<SeriesDBModel> searchSeries(String text) {
        return series("name LIKE ?", "%" + text + "%");
    }

    // The series of the series category of that name.
    public ArrayList<SeriesDBModel> getSeriesByCategoryName(String name) {
        return series("category_id IN (SELECT category_id FROM categories WHERE type = 'series' AND category_name = ?)", name);
    }

    ArrayList<SeriesDBModel> series(String where, String arg) {
        ArrayList<SeriesDBModel> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query("series", new String[]{"num", "name", "series_id", "cover", "plot", "category_id"},
                where, new String[]{arg}, null, null, "rowid")) {
            while (c.moveToNext()) {
                SeriesDBModel series = new SeriesDBModel();
                series.num = c.getString(0);
                series.name = c.getString(1);
                series.seriesId = c.getString(2);
                series.cover = c.getString(3);
                series.plot = c.getString(4);
                series.categoryId = c.getString(5);
                list.add(series);
            }
        }
        return list;
    }

    // Replaces the programme guide.
    public void setEpg(List<XMLTVProgrammePojo> programmes) {
        List<ContentValues> rows = new ArrayList<>();
        for (XMLTVProgrammePojo programme : programmes) {
            ContentValues row = new ContentValues();
            row.put("channel_id", programme.channel);
            row.put("title", programme.title);
            row.put("description", programme.desc);
            row.put("start", programme.start);
            row.put("stop", programme.stop);
            rows.add(row);
        }
        replace("epg", null, null, rows);
    }

    // Programmes whose title holds the text and that have not ended at the given time.
    public ArrayList<XMLTVProgrammePojo> searchEpg(String text, String now) {
        ArrayList<XMLTVProgrammePojo> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query("epg", new String[]{"channel_id", "title", "description", "start", "stop"},
                "title LIKE ? AND stop >= ?", new String[]{"%" + text + "%", now}, null, null, "start")) {
            while (c.moveToNext()) {
                XMLTVProgrammePojo programme = new XMLTVProgrammePojo();
                programme.channel = c.getString(0);
                programme.title = c.getString(1);
                programme.desc = c.getString(2);
                programme.start = c.getString(3);
                programme.stop = c.getString(4);
                list.add(programme);
            }
        }
        return list;
    }

    public ArrayList<FavouriteM3UModel> getM3uFavourites(String url, int userId) {
        ArrayList<FavouriteM3UModel> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query("m3u_favourites", new String[]{"url", "name", "category_id", "user_id"},
                "url = ? AND user_id = ?", new String[]{url, String.valueOf(userId)}, null, null, null)) {
            while (c.moveToNext()) {
                FavouriteM3UModel favourite = new FavouriteM3UModel();
                favourite.url = c.getString(0);
                favourite.name = c.getString(1);
                favourite.categoryId = c.getString(2);
                favourite.userId = c.getInt(3);
                list.add(favourite);
            }
        }
        return list;
    }

    int count(String table, String where, String... args) {
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), table, where, args);
    }

    // Channels or movies of a category; the lists ask under several names.
    public int countStreams(String categoryId) {
        return count("streams", "category_id = ?", categoryId);
    }

    public int getStreamCount(String categoryId) {
        return countStreams(categoryId);
    }

    // Channels or movies of a stream type ("live", "movie"); the lists ask under several names.
    public int getStreamCountByType(String streamType) {
        return count("streams", "stream_type = ?", streamType);
    }

    public int countByCategory(String streamType) {
        return getStreamCountByType(streamType);
    }

    public int countAllLive(String streamType) {
        return getStreamCountByType(streamType);
    }

    public int countByCategoryAndFilter(String categoryId, String streamType) {
        return count("streams", "category_id = ? AND stream_type = ?", categoryId, streamType);
    }

    public int getTotalCount() {
        return count("streams", null);
    }

    // Categories under a parent category.
    public int countSubCategories(String parentId) {
        return count("categories", "parent_id = ?", parentId);
    }

    public int getSeriesCountByCategory(String categoryId) {
        return count("series", "category_id = ?", categoryId);
    }

    public int getAllSeriesCount() {
        return count("series", null);
    }
}
