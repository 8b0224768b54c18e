package app.ads.internal;

import android.os.IInterface;

/** The correlation callback of a banner's loads. */
public interface LoadDelegate extends IInterface {
}
