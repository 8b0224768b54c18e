package com.elrono.streams.model.callback;

import java.util.List;

// The portal's channels.
public class StalkerGetAllChannelsCallback {
    public Js js;

    public static class Js {
        public List<Channel> data;
    }

    public static class Channel {
        public String id;
        public String number;
        public String name;
        public String cmd;
        public String tv_genre_id;
    }
}
