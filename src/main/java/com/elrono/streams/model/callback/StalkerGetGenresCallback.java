package com.elrono.streams.model.callback;

import java.util.List;

// The portal's genres.
public class StalkerGetGenresCallback {
    public List<Genre> js;

    public static class Genre {
        public String id;
        public String title;
    }
}
