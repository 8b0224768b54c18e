package app.ads.internal;

import android.os.IInterface;

/** Binder interface of a value that an ad listener gets: its label and its count. */
public interface ValueHolder extends IInterface {
    String getLabel();
    int getCount();
}
