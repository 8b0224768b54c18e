package com.elrono.streams.model;

import java.util.ArrayList;

// The categories that the player's sidebar lists, as the screen that opened it left them.
public class VodAllCategoriesSingleton {
    private static final VodAllCategoriesSingleton INSTANCE = new VodAllCategoriesSingleton();
    private ArrayList<LiveStreamCategoryIdDBModel> categories;

    public static VodAllCategoriesSingleton getInstance() {
        return INSTANCE;
    }

    public ArrayList<LiveStreamCategoryIdDBModel> getCategories() {
        return categories;
    }

    public void setCategories(ArrayList<LiveStreamCategoryIdDBModel> categories) {
        this.categories = categories;
    }
}
