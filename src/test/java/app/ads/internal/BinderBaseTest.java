package app.ads.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.wrapper.ObjectWrapper;

/** The proxy and stub bases and the parcel helpers, as a proxy of the tree talks to a stub in this process. */
@RunWith(RobolectricTestRunner.class)
public class BinderBaseTest {
    /** Records the call and answers code 3 with the Bundle it was sent, code 4 with an exception. */
    static class Recorder extends ProtoBase {
        int code;

        Recorder() {
            super("");
        }

        boolean answer(int code, Parcel data, Parcel reply) {
            this.code = code;
            if (code == 4) {
                reply.writeException(new IllegalStateException("refused"));
                return true;
            }
            reply.writeNoException();
            if (code == 3) {
                ParcelUtils.writeParcelable(reply, ParcelUtils.readParcelable(data, Bundle.CREATOR));
                ParcelUtils.writeStrongInterface(reply, ObjectWrapper.wrap(this));
            }
            return true;
        }
    }

    static class Client extends ProxyBase {
        Client(IBinder remote) {
            super(remote, "");
        }

        Bundle echo(Bundle bundle, Object[] wrapped) {
            Parcel data = obtainData();
            ParcelUtils.writeParcelable(data, bundle);
            Parcel reply = transactWithReply(3, data);
            Bundle result = ParcelUtils.readParcelable(reply, Bundle.CREATOR);
            wrapped[0] = ObjectWrapper.unwrap(ObjectWrapper.Stub.asInterface(reply.readStrongBinder()));
            reply.recycle();
            return result;
        }

        void refused() {
            transactAndRecycle(4, obtainData());
        }
    }

    static Recorder dispatching() {
        return new Recorder() {
            @Override
            public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
                return answer(code, data, reply);
            }
        };
    }

    @Test
    public void aCallReachesTheStubUnderEachNameItOverrides() {
        Recorder[] stubs = {
                dispatching(),
                new Recorder() {
                    @Override
                    public boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
                        return answer(code, data, reply);
                    }
                },
                new Recorder() {
                    @Override
                    public boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) {
                        return answer(code, data, reply);
                    }
                },
        };
        for (Recorder stub : stubs) {
            new AdServiceProxy3(stub).notifyListener();
            assertEquals(2, stub.code);
        }
    }

    @Test
    public void aReplyCarriesParcelablesAndWrappedObjectsBack() {
        Recorder stub = dispatching();
        Bundle bundle = new Bundle();
        bundle.putString("key", "value");
        Object[] wrapped = new Object[1];
        assertEquals("value", new Client(stub).echo(bundle, wrapped).getString("key"));
        assertSame(stub, wrapped[0]);
        assertNull(new Client(stub).echo(null, wrapped));
    }

    @Test
    public void anExceptionOfTheStubIsThrownAtTheProxy() {
        Recorder stub = dispatching();
        try {
            new Client(stub).refused();
            fail();
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage().contains("refused"));
        }
    }
}
