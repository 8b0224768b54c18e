package ads.webview.helper;

/** The owner of the SDK's message dialogs (a dialog task keeps none of its members here). */
public final class DialogHelper {
}
