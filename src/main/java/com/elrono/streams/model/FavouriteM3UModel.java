package com.elrono.streams.model;

// A favourite of an M3U playlist, kept by its address.
public class FavouriteM3UModel {
    public String url;
    public String name;
    public String categoryId;
    public int userId;
}
