package com.elrono.streams.view.activity;

import android.content.Context;

import com.elrono.streams.model.database.SharepreferenceDBHandler;

// The extras that open a player on a chosen stream, and the address that a stream of the saved panel plays from.
// Live players (NSTEXOPlayerSky[Tv]Activity, NSTIJKPlayerSky[Tv]Activity) take CATEGORY_ID and STREAM_ID; without
// them they open on the first live category and its first channel. ExoPlayerMoviesSeries takes STREAM_ID, NAME,
// TYPE ("movie" or "series" for an episode) and EXTENSION; without them it opens on the first movie. With URL (a ready
// address, such as a portal's play link) it plays that address in place of the panel's.
public final class PlayerIntents {
    public static final String STREAM_ID = "stream_id";
    public static final String CATEGORY_ID = "category_id";
    public static final String NAME = "name";
    public static final String TYPE = "type";
    public static final String EXTENSION = "container_extension";
    public static final String URL = "url";

    // <panel>/<kind>/<user>/<password>/<id>.<extension>, kind "live", "movie" or "series".
    public static String streamUrl(Context context, String kind, String id, String extension) {
        String panel = SharepreferenceDBHandler.getUrl(context);
        return (panel.endsWith("/") ? panel : panel + "/") + kind + "/" + SharepreferenceDBHandler.getUsername(context) + "/"
                + SharepreferenceDBHandler.getPassword(context) + "/" + id + "." + extension;
    }
}
