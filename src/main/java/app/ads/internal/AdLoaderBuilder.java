package app.ads.internal;

import android.os.IInterface;

/** The builder of a search-style ad loader; the SDK calls none of its methods here. */
public interface AdLoaderBuilder extends IInterface {
}
