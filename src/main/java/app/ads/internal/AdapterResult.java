package app.ads.internal;

import android.os.IInterface;

/** A bidding adapter behind Binder; the SDK calls none of its methods here. */
public interface AdapterResult extends IInterface {
}
