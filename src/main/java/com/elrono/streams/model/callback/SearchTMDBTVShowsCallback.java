package com.elrono.streams.model.callback;

import java.util.List;

// The TV shows of the movie-info service whose name holds the query.
public class SearchTMDBTVShowsCallback {
    public List<Result> results;

    public static class Result {
        public int id;
        public String name;
        public String first_air_date;
    }
}
