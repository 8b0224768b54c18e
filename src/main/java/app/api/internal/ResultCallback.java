package app.api.internal;

/** Told when the services app was updated (or is not there), so a waiting client may try again. */
public interface ResultCallback {
    void onUnavailable();
}
