package app.wrapper;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The services app's object wrapper: an object handed through a Binder interface as a local Binder and taken back
 * out of it in the same process. The libraries name it in several packages; this is the one class for all of them.
 */
public interface ObjectWrapper extends IInterface {
    String DESCRIPTOR = "app.wrapper.ObjectWrapper";

    static ObjectWrapper wrap(Object value) {
        return new Stub(value);
    }

    /** The wrapped object; only a wrapper made in this process holds one. */
    static Object unwrap(IInterface wrapper) {
        IBinder binder = wrapper.asBinder();
        if (binder instanceof Stub) {
            return ((Stub) binder).value;
        }
        throw new IllegalArgumentException("Binder object is not an ObjectWrapper of this process");
    }

    class Stub extends Binder implements d.i.b.e.h.a {
        final Object value;

        Stub(Object value) {
            this.value = value;
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static ObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ObjectWrapper ? (ObjectWrapper) local : new Proxy(binder);
        }
    }

    /** A wrapper that lives in another process: it can be handed on, not unwrapped. */
    final class Proxy implements d.i.b.e.h.a {
        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }
    }
}
