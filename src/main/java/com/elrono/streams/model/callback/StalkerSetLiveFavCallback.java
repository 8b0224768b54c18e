package com.elrono.streams.model.callback;

// The portal's answer to a change of the favourites: whether it was made.
public class StalkerSetLiveFavCallback {
    public boolean js;
}
