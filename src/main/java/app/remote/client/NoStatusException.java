package app.remote.client;

/** A request needs the media session, and no media status has come yet. */
public final class NoStatusException extends Exception {
}
