package app.ads.internal;

import android.os.IBinder;
import android.os.IInterface;

/** Binder interface of the report listener of an ad manager; the SDK calls none of its methods here. */
public interface ReportListenerStub extends IInterface {
    static ReportListenerStub asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("");
        return local instanceof ReportListenerStub ? (ReportListenerStub) local : () -> binder;
    }
}
