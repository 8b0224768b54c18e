package app.ads.internal;

import android.content.Context;

/** A view that holds an ad's web page: the context of its host. */
public interface WebViewContainer {
    Context getContext();
}
