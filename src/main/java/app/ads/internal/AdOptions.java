package app.ads.internal;

import android.os.IInterface;

/** The options of a view ad manager; the SDK calls none of their methods here. */
public interface AdOptions extends IInterface {
}
