package com.elrono.streams.model.callback;

// A cast member's details.
public class TMDBPersonInfoCallback {
    public String name;
    public String birthday;
    public String place_of_birth;
    public String biography;
}
