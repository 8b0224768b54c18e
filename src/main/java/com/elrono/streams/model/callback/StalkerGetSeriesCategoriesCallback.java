package com.elrono.streams.model.callback;

// The portal's series categories.
public class StalkerGetSeriesCategoriesCallback extends StalkerGetVodCategoriesCallback {
}
