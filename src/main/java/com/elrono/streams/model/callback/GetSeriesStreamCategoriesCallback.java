package com.elrono.streams.model.callback;

// A series category as the panel lists it.
public class GetSeriesStreamCategoriesCallback {
    public String category_id;
    public String category_name;
    public int parent_id;
}
