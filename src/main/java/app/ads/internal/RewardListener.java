package app.ads.internal;

import android.os.IInterface;

/** Binder interface of the reward listener of a banner manager; the SDK calls none of its methods here. */
public interface RewardListener extends IInterface {
}
