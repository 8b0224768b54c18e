package app.ads.internal;

import android.os.IInterface;

/** The listener that the settings manager's proxy hands over Binder; the SDK calls none of its methods here. */
public interface SignalParcel extends IInterface {
}
