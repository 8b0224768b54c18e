package app.ads.internal;

import android.os.IInterface;

/** A native ad loader of an ad unit, as the SDK's factory hands it out (no public call loads a native ad). */
public interface AdLoaderInterface extends IInterface {
}
