package app.ads.internal;

import android.os.IInterface;

import app.wrapper.ObjectWrapper;

/** Binder interface of an ad's click reporter: a click with its callback. */
public interface ClickListener extends IInterface {
    void reportClick(ObjectWrapper click, ClickCallback callback);
}
