package app.config.flags;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.elrono.streams.view.activity.HomeActivity;
import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.ServicesApp;

/** The analytics library's app-facing wrapper, as the app's start makes it. */
@RunWith(RobolectricTestRunner.class)
public class MeasurementWrapperTest {
    @Before
    @After
    public void forgetTheWrapper() {
        MeasurementService.instance = null;
        DynamiteModule.unregisterAll();
    }

    /** Waits until the wrapper's thread has run what was handed to it before. */
    static void settle(MeasurementService wrapper) throws Exception {
        wrapper.executor.submit(() -> { }).get();
    }

    @Test
    public void appStartLoadsTheDelegateFromTheServicesApp() throws Exception {
        ServicesApp.install(RuntimeEnvironment.getApplication(), 20000000, true);
        ServicesApp.offerMeasurementModule();
        Robolectric.setupActivity(HomeActivity.class);
        MeasurementService wrapper = MeasurementService.instance;
        settle(wrapper);
        assertTrue(MeasurementService.getDelegate(wrapper) instanceof AppMeasurementDynamiteService);
    }

    @Test
    public void withoutTheServicesAppTheWrapperHasNoDelegateAndDropsItsCalls() throws Exception {
        Robolectric.setupActivity(HomeActivity.class);
        MeasurementService wrapper = MeasurementService.instance;
        assertSame(wrapper, MeasurementService.getInstance(RuntimeEnvironment.getApplication(), null, null, null, null));
        settle(wrapper);
        assertNull(MeasurementService.getDelegate(wrapper));
        assertTrue(MeasurementService.isDisabled(wrapper));
        wrapper.setUserId("user-1");
        wrapper.setMeasurementEnabled(false);
        settle(wrapper);
        assertTrue(wrapper.getUserProperties("app", "level").isEmpty());
    }
}
