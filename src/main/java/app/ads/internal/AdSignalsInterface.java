package app.ads.internal;

import android.os.IInterface;

import app.wrapper.ObjectWrapper;
import lib.mobile.platform.services.shared.impl.SignalRequest;

/** Binder interface of a signal sink: it takes a signal request with its wrapped context. */
public interface AdSignalsInterface extends IInterface {
    void sendSignals(SignalRequest request, ObjectWrapper context);
}
