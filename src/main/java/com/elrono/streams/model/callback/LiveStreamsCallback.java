package com.elrono.streams.model.callback;

// A live channel as the panel lists it.
public class LiveStreamsCallback {
    public int num;
    public String name;
    public String stream_type;
    public String stream_id;
    public String stream_icon;
    public String epg_channel_id;
    public String category_id;
}
