package com.elrono.streams.model.callback;

// A series as the catalogue database holds it.
public class SeriesDBModel {
    public String num;
    public String name;
    public String seriesId;
    public String cover;
    public String plot;
    public String categoryId;
}
