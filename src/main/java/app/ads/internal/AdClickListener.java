package app.ads.internal;

import android.os.IInterface;

/** Binder interface of the click listener of a banner manager; the SDK calls none of its methods here. */
public interface AdClickListener extends IInterface {
}
