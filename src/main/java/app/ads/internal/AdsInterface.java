package app.ads.internal;

import android.os.IInterface;

/** Binder interface of the creator of a search-style ad loader's builder. */
public interface AdsInterface extends IInterface {
    AdLoaderBuilder newFactory(d.i.b.e.h.a context, AdConfigParcelable adapterCreator, int version);
}
