package app.sdk.webview.helper;

/** The parameters of an overlay's ad load that an ad's page asks for (the overlay keeps them for its page). */
public interface AdLoaderParams {
}
