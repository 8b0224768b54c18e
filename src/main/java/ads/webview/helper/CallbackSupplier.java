package ads.webview.helper;

/** Supplies the handler that a loaded script engine gets for its messages. */
public interface CallbackSupplier {
    Object get();
}
