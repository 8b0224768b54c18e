package com.elrono.streams.model.callback;

// Whether the portal had the play link that it deleted.
public class StalkerDeletePlayerLinkCallback {
    public boolean js;
}
