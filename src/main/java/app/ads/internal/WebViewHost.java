package app.ads.internal;

/**
 * The web view that hosts the app settings' script of the SDK's script engine. The engine's functions' names are
 * hidden, so no host is made (the preferences give none) and the callers take their path without it.
 */
public interface WebViewHost {
    boolean needsRefresh();

    void refresh();

    /** The loaded script, or null before it has loaded. */
    ScriptLoader getScriptLoader();
}
