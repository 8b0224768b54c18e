package com.elrono.streams.model.callback;

import java.util.List;

// The ids of the device's favourite channels.
public class StalkerLiveFavIdsCallback {
    public List<Integer> js;
}
