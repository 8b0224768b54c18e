package app.ads.internal;

import android.os.IInterface;

/** Binder interface of the mediation adapter behind a loaded ad; the SDK calls none of its methods here. */
public interface AdAdapter extends IInterface {
}
