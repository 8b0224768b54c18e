package com.elrono.streams.model.callback;

// A movie's details as the panel gives them.
public class VodInfoCallback {
    public Info info;
    public MovieData movie_data;

    public static class Info {
        public String name;
        public String plot;
        public String genre;
        public String duration;
        public String rating;
    }

    public static class MovieData {
        public String stream_id;
        public String name;
        public String container_extension;
    }
}
