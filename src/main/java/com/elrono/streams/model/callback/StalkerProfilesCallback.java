package com.elrono.streams.model.callback;

// The subscriber's profile on the portal.
public class StalkerProfilesCallback {
    public Js js;

    public static class Js {
        public String name;
        public String tariff;
    }
}
