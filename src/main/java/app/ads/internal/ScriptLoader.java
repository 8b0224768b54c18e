package app.ads.internal;

/** The app settings' script loaded in its {@link WebViewHost}: the ids and the settings value that it read. */
public interface ScriptLoader {
    String getCurrentId();

    String getOriginalId();

    String getSettingsValue();
}
