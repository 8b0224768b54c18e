package com.elrono.streams.model;

import app.live.adapter.CategoryItem;

// A category of the catalogue database; the category lists take it as a CategoryItem.
public class LiveStreamCategoryIdDBModel extends CategoryItem {
    public int parentId;
}
