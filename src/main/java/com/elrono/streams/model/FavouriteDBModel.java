package com.elrono.streams.model;

// A channel, movie or series that a user marked as favourite.
public class FavouriteDBModel {
    public String type;
    public String streamId;
    public String categoryId;
    public String name;
    public int userId;
}
