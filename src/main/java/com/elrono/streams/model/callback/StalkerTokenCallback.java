package com.elrono.streams.model.callback;

// The portal's handshake: the token of the device's session.
public class StalkerTokenCallback {
    public Js js;

    public static class Js {
        public String token;
    }
}
