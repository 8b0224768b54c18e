package app.sdk.webview;

/** The settings of the page that an ad's web view shows (the view keeps them for its page's scripts). */
public interface ConfigStore {
}
