package app.ads.internal;

import ads.webview.AppPreferences;

/** The ad SDK's process state as the signal sources use it: its stored preferences and its error reporting. */
public interface AdOwner {
    AppPreferences getPreferences();

    void reportError(Throwable throwable, String where);
}
