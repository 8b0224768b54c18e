package app.ads.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The first commit's Binder stubs and proxies as the SDK's jobs meet them. */
@RunWith(RobolectricTestRunner.class)
public class AdBinderTest {
    @Test
    public void theAppsAdapterCreatorAnswersTheSdksProxyAcrossBinder() throws RemoteException {
        AdConfigParcelable creator = new RemoteKeyStoreProxy(new AdRequestParams().asBinder());

        assertTrue(creator.canCreateAdapter(String.class.getName()));
        assertFalse(creator.canCreateAdapter("no.such.Adapter"));
        assertFalse(creator.isWrappedAdapterClass(String.class.getName()));
        try {
            creator.createAdapter("no.such.Adapter");
            fail("an adapter of a missing class");
        } catch (RemoteException expected) {
        }
    }

    @Test
    public void aManagerThatCannotBeHadFailsItsLoadToItsListener() {
        int[] failed = {-1};
        ServiceOwner manager = new ServiceOwner();
        manager.setAdListener(new AdListenerCallback() {
            @Override
            public android.os.IBinder asBinder() {
                return null;
            }

            @Override
            public void onAdFailedToLoad(AdError error) {
                failed[0] = error.code;
            }
        });

        assertFalse(manager.loadAdRequest(null));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(ErrorMapper.buildError(1, null, null).code, failed[0]);
    }
}
