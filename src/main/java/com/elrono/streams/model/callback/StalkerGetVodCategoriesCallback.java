package com.elrono.streams.model.callback;

import java.util.List;

// The portal's movie categories.
public class StalkerGetVodCategoriesCallback {
    public List<Category> js;

    public static class Category {
        public String id;
        public String title;
    }
}
