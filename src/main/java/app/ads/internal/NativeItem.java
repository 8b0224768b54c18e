package app.ads.internal;

import android.os.IInterface;

/** A custom item of a native ad, over Binder. */
public interface NativeItem extends IInterface {
}
