package com.elrono.streams.model.callback;

import java.util.List;

// The movies of the movie-info service whose title holds the query.
public class SearchTMDBMoviesCallback {
    public List<Result> results;

    public static class Result {
        public int id;
        public String title;
        public String release_date;
    }
}
