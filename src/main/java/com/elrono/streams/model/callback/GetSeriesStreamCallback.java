package com.elrono.streams.model.callback;

// A series as the panel lists it.
public class GetSeriesStreamCallback {
    public int num;
    public String name;
    public String series_id;
    public String cover;
    public String plot;
    public String category_id;
}
