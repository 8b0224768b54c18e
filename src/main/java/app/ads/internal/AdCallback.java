package app.ads.internal;

import android.os.IInterface;

/** The callback of a mediation adapter's load. */
public interface AdCallback extends IInterface {
}
