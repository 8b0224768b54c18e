package com.elrono.streams.model.callback;

import java.util.List;

// A portal channel's next programmes, with their start and end ("HH:mm").
public class StalkerShortEPGCallback {
    public List<Programme> js;

    public static class Programme {
        public String name;
        public String t_time;
        public String t_time_to;
    }
}
