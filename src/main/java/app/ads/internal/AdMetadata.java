package app.ads.internal;

import android.os.IInterface;

/** The callback of an adapter's initialization, over Binder. */
public interface AdMetadata extends IInterface {
}
