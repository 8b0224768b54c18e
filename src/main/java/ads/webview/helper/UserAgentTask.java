package ads.webview.helper;

import android.content.Context;

/** Reads the web view's user agent on the main thread and wakes the thread that waits for it. */
public final class UserAgentTask implements Runnable {
    private final WebViewHelper helper;
    private final Context context;

    public UserAgentTask(WebViewHelper helper, Context context) {
        this.helper = helper;
        this.context = context;
    }

    @Override
    public void run() {
        Object lock = WebViewHelper.getLock(helper);
        synchronized (lock) {
            WebViewHelper.setUserAgent(helper, WebViewHelper.getWebViewUserAgent(context));
            lock.notifyAll();
        }
    }
}
