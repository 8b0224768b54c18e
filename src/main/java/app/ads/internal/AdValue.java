package app.ads.internal;

import android.os.IInterface;

/** The paid-event listener of a view ad manager; the SDK calls none of its methods here. */
public interface AdValue extends IInterface {
}
