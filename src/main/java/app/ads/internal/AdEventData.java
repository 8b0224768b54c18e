package app.ads.internal;

import android.os.IInterface;

/** An event of a view ad that its manager tracks; the SDK calls none of its methods here. */
public interface AdEventData extends IInterface {
}
