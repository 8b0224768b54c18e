package com.elrono.streams.model;

import java.util.List;

// The portal's favourite channel ids, as last fetched.
public class StalkerLiveFavIdsSingleton {
    private static final StalkerLiveFavIdsSingleton INSTANCE = new StalkerLiveFavIdsSingleton();
    private List<Integer> favIds;

    public static StalkerLiveFavIdsSingleton getInstance() {
        return INSTANCE;
    }

    public List<Integer> getFavIds() {
        return favIds;
    }

    public void setFavIds(List<Integer> favIds) {
        this.favIds = favIds;
    }
}
