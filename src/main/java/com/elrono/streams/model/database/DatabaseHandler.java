package com.elrono.streams.model.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.elrono.streams.model.FavouriteDBModel;

import java.util.ArrayList;

// The users' favourites, in the local database.
public class DatabaseHandler {
    private final LiveStreamDBHandler db;

    public DatabaseHandler(Context context) {
        db = new LiveStreamDBHandler(context);
    }

    // Favourites of a type ("live", "movie", "series") of a user; the lists ask under several names.
    public int getFavouriteCount(String type, int userId) {
        return (int) DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "favourites", "type = ? AND user_id = ?",
                new String[]{type, String.valueOf(userId)});
    }

    public int countCategoryStreams(String type, int userId) {
        return getFavouriteCount(type, userId);
    }

    public int countCategory(String type, int userId) {
        return getFavouriteCount(type, userId);
    }

    public void addFavourite(String type, String streamId, String categoryId, String name, int userId) {
        ContentValues row = new ContentValues();
        row.put("type", type);
        row.put("stream_id", streamId);
        row.put("category_id", categoryId);
        row.put("name", name);
        row.put("user_id", userId);
        db.getWritableDatabase().insert("favourites", null, row);
    }

    public void deleteFavourite(String type, String streamId, int userId) {
        db.getWritableDatabase().delete("favourites", "type = ? AND stream_id = ? AND user_id = ?",
                new String[]{type, streamId, String.valueOf(userId)});
    }

    // The user's favourite records of a stream, given by its number or, for ids that are not numbers, its text.
    public ArrayList<FavouriteDBModel> getFavourites(int streamId, String categoryId, String type, int userId, String channelId) {
        ArrayList<FavouriteDBModel> list = new ArrayList<>();
        try (Cursor c = db.getReadableDatabase().query("favourites", new String[]{"type", "stream_id", "category_id", "name", "user_id"},
                "stream_id IN (?, ?) AND category_id = ? AND type = ? AND user_id = ?",
                new String[]{String.valueOf(streamId), channelId, categoryId, type, String.valueOf(userId)}, null, null, null)) {
            while (c.moveToNext()) {
                FavouriteDBModel favourite = new FavouriteDBModel();
                favourite.type = c.getString(0);
                favourite.streamId = c.getString(1);
                favourite.categoryId = c.getString(2);
                favourite.name = c.getString(3);
                favourite.userId = c.getInt(4);
                list.add(favourite);
            }
        }
        return list;
    }
}
