package com.elrono.streams.model.callback;

// A movie as the panel lists it.
public class VodStreamsCallback {
    public int num;
    public String name;
    public String stream_type;
    public String stream_id;
    public String stream_icon;
    public String category_id;
}
