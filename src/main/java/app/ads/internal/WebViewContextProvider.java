package app.ads.internal;

import android.content.Context;

/** The context of an ad's web view, as its package checks read it. */
public interface WebViewContextProvider {
    Context getContext();
}
