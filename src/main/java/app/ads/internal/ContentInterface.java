package app.ads.internal;

import android.os.IInterface;

/** Binder interface of an ad's content, as the SDK only holds it. */
public interface ContentInterface extends IInterface {
}
