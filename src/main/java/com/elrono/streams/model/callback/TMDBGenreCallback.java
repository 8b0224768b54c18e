package com.elrono.streams.model.callback;

import java.util.List;

// A movie's details: its genres, overview and length (minutes).
public class TMDBGenreCallback {
    public String overview;
    public int runtime;
    public List<Genre> genres;

    public static class Genre {
        public String name;
    }
}
