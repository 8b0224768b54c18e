package com.elrono.streams.model.callback;

// The portal's ad.
public class StalkerGetAdCallback {
    public Js js;

    public static class Js {
        public String text;
    }
}
