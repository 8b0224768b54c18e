package com.elrono.streams.model.callback;

// A play link: the address that plays the item.
public class StalkerCreatePlayerLinkCallback {
    public Js js;

    public static class Js {
        public String cmd;
    }
}
