package com.elrono.streams.model.callback;

// A VOD category as the panel lists it.
public class VodCategoriesCallback {
    public String category_id;
    public String category_name;
    public int parent_id;
}
