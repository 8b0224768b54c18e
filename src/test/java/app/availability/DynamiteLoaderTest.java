package app.availability;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.ServicesApp;

@RunWith(RobolectricTestRunner.class)
public class DynamiteLoaderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void freshLoader() {
        DynamiteLoader.remoteProvider = null;
        DynamiteLoader.applicationContext = null;
        DynamiteLoader.setContext(context);
    }

    @Test
    public void packagesSignedByTheServicesAppPassAndOthersFail() {
        ServicesApp.install(context, AvailabilityUtils.CLIENT_VERSION, true);
        ServicesApp.installPackage(context, "org.example.known", 1, true, ServicesApp.CERTIFICATE);
        ServicesApp.installPackage(context, "org.example.other", 1, true, new Signature(new byte[] {9, 9, 9}));

        assertTrue(DynamiteLoader.isRemoteReady());
        assertTrue(DynamiteLoader.queryRemote("org.example.known", false, false, false, false).ok);
        assertTrue(DynamiteLoader.queryLocal("org.example.known", false, false, false).ok);

        LookupResult other = DynamiteLoader.queryRemote("org.example.other", false, false, false, false);
        assertFalse(other.ok);
        assertEquals(5, other.status);

        LookupResult unknown = DynamiteLoader.queryRemote("org.example.unknown", false, false, false, false);
        assertFalse(unknown.ok);
        assertTrue(unknown.cause instanceof PackageManager.NameNotFoundException);

        assertTrue(DynamiteLoader.queryPolicy("org.example.known",
                new EncodedBytes(ServicesApp.CERTIFICATE.toByteArray()), false, false).ok);
        assertFalse(DynamiteLoader.queryPolicy("org.example.other", new EncodedBytes(new byte[] {9, 9, 9}), true, false).ok);
    }

    @Test
    public void withoutTheServicesAppTheModuleDoesNotLoad() {
        LookupResult result = DynamiteLoader.queryRemote("org.example.known", false, false, false, false);
        assertFalse(result.ok);
        assertFalse(DynamiteLoader.isRemoteReady());
    }
}
