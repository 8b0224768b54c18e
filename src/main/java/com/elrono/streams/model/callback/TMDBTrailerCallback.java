package com.elrono.streams.model.callback;

import java.util.List;

// The videos of a movie or TV show: trailers and teasers, with the site that hosts each and its key there.
public class TMDBTrailerCallback {
    public List<Video> results;

    public static class Video {
        public String name;
        public String site;
        public String key;
        public String type;
    }
}
