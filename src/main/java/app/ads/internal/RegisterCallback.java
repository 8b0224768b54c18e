package app.ads.internal;

import android.os.IInterface;

/** A callback that a video controller registers; the SDK calls none of its methods here. */
public interface RegisterCallback extends IInterface {
}
