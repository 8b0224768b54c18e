package ads.webview.helper;

/** The shared-preferences input of the app's request part, which it is made without. */
public final class SharedPrefsHelper {
}
