package com.elrono.streams.model.callback;

import java.util.List;

// The cast (with their roles) and crew (with their jobs) of a movie or TV show.
public class TMDBCastsCallback {
    public List<Cast> cast;
    public List<Crew> crew;

    public static class Cast {
        public int id;
        public String name;
        public String character;
    }

    public static class Crew {
        public String name;
        public String job;
    }
}
