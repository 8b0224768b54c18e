package app.ads.internal;

import android.os.Handler;
import android.os.Looper;

/** The libraries' Handler bound to a given Looper. */
public class LooperHandler extends Handler {
    public LooperHandler(Looper looper) {
        super(looper);
    }
}
