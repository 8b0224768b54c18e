package com.elrono.streams.model.callback;

import java.util.List;

// The portal's movies or series that a request asked for; fav is 1 for the device's favourites.
public class StalkerGetVODByCatCallback {
    public Js js;

    public static class Js {
        public List<Item> data;
    }

    public static class Item {
        public String id;
        public String name;
        public String category_id;
        public String cmd;
        public int fav;
    }
}
