package d.i.b.e.h;

import android.os.IBinder;

import app.wrapper.ObjectWrapper;

/** Obfuscated name of {@link ObjectWrapper}; {@code a_2.C1} is its {@code Stub.asInterface}. */
public interface a extends ObjectWrapper {
    final class a_2 {
        public static a C1(IBinder binder) {
            return (a) ObjectWrapper.Stub.asInterface(binder);
        }
    }
}
