package app.config.flags;

import android.os.Bundle;
import android.os.IInterface;

/** Receives the bundle that answers one call of the analytics service. */
public interface ResultCallback extends IInterface {
    void receiveBundle(Bundle bundle);
}
