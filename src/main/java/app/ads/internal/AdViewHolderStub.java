package app.ads.internal;

import android.view.View;

import app.wrapper.ObjectWrapper;

/**
 * The SDK's side of an app's native ad view: the app registers its asset views and attaches its native ad. (The
 * Binder transaction codes of this delegate are given by no file: it is a plain base here.)
 */
public abstract class AdViewHolderStub implements ViewRegistry, View.OnClickListener, View.OnTouchListener {
    public abstract void registerView(String name, View view, boolean clickable);

    public abstract View findView(String name);

    public abstract void attachAd(ObjectWrapper nativeAd);

    public abstract void updateAdView(ObjectWrapper view);

    public abstract void detachAd();
}
