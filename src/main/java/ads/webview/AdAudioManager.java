package ads.webview;

import app.sdk.webview.EventCallback;

/** The ad web view's listener of its page's events ({@link EventCallback}), under the name the web view factory gives it. */
public interface AdAudioManager extends EventCallback {
}
