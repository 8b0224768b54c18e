package com.elrono.streams.model.callback;

import java.util.List;

// The short EPG of one channel: its next programmes.
public class LiveStreamsEpgCallback {
    public List<Listing> epg_listings;

    public static class Listing {
        public String title;
        public String description;
        public String start;
        public String end;
    }
}
