package com.elrono.streams.model.callback;

// A live category as the panel lists it.
public class LiveStreamCategoriesCallback {
    public String category_id;
    public String category_name;
    public int parent_id;
}
