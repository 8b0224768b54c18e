package com.elrono.streams.model.callback;

// The portal's answer to deleting a play link; the app reads nothing of it.
public class StalkerDeletePlayerLinkCallback {
}
