package app.ads.internal;

/** Hears the app come to the front ({@code true}) or go to the back ({@code false}): the SDK's app state monitor. */
public interface ConnectionListener {
    void onConnectionChanged(boolean isConnected);
}
