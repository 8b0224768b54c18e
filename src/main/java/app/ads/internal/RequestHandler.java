package app.ads.internal;

import android.content.Context;

/** Keeps the request configuration that the app sets for all its requests. */
public final class RequestHandler {
    private RequestOptions options = new RequestOptions(null);

    public synchronized void handle(Context context, RequestOptions options) {
        this.options = options;
    }
}
