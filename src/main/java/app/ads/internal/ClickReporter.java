package app.ads.internal;

import android.os.IInterface;

import app.wrapper.ObjectWrapper;

/** Binder interface of a click report: the clicked view's wrapper and the callback that hears the click (ClickProxy). */
public interface ClickReporter extends IInterface {
    void reportClick(ObjectWrapper view, ClickCallback callback);
}
