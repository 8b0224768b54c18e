package app.ads.internal;

import android.os.IInterface;

import app.wrapper.ObjectWrapper;

/** Binder interface of a custom-rendered ad: its base URL and content, its rendered view, its click and impression. */
public interface RemoteCallback extends IInterface {
    String getBaseUrl();
    String getContent();
    void onRendered(ObjectWrapper view);
    void recordClick();
    void recordImpression();
}
