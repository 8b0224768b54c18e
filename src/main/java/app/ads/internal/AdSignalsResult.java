package app.ads.internal;

import android.os.IInterface;

/** The signal service (query info for bidding) as the ad managers' factory hands it out. */
public interface AdSignalsResult extends IInterface {
}
