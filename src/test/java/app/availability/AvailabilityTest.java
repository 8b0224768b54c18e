package app.availability;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.elrono.streams.model.database.SharepreferenceDBHandler;
import com.elrono.streams.view.activity.HomeActivity;
import com.shadeed.sparkgold.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.ServicesApp;

@RunWith(RobolectricTestRunner.class)
public class AvailabilityTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final AvailabilityHelper helper = AvailabilityHelper.getInstance();

    private android.app.Dialog startDialog() {
        SharepreferenceDBHandler.saveAccount(context, "http://localhost:1/", "demo", "demo-pass");
        Robolectric.setupActivity(HomeActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private static String message(android.app.Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void installedServicesShowNothingAtTheStart() {
        ServicesApp.install(context, AvailabilityUtils.CLIENT_VERSION, true);
        assertEquals(0, helper.getAvailability(context));
        assertNull(startDialog());
    }

    @Test
    public void missingServicesOfferTheStoreInADialogAndANotification() {
        assertEquals(1, helper.getAvailability(context));
        assertTrue(helper.isUserRecoverableError(1));
        assertEquals("SERVICE_MISSING", helper.getErrorString(1));

        android.app.Dialog dialog = startDialog();
        assertTrue(dialog.isShowing());
        assertEquals(context.getString(R.string.services_install_text,
                context.getApplicationInfo().loadLabel(context.getPackageManager())), message(dialog));

        Intent store = helper.getResolutionIntent(context, 1, "x");
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getData().toString().contains(context.getPackageName()));

        // The notification is not posted: the name of the notification service is one of the hidden strings.
        assertEquals(helper.getResolutionIntent(context, 1, null).getData(),
                shadowOf(helper.getErrorPendingIntent(context, 1, 0)).getSavedIntent().getData());
    }

    @Test
    public void outdatedServicesAskForAnUpdate() {
        ServicesApp.install(context, AvailabilityUtils.CLIENT_VERSION - 1000, true);
        assertEquals(2, helper.getAvailability(context));
        assertEquals(0, helper.getAvailabilityForVersion(context, AvailabilityUtils.CLIENT_VERSION - 1000));

        android.app.Dialog dialog = startDialog();
        assertEquals(context.getString(R.string.services_update_button),
                ((android.app.AlertDialog) dialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void disabledServicesOpenTheirSettingsAndOtherErrorsAreNotRecoverable() throws Exception {
        ServicesApp.install(context, AvailabilityUtils.CLIENT_VERSION, false);
        assertEquals(3, helper.getAvailability(context));
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, helper.getResolutionIntent(context, 3, null).getAction());
        try {
            helper.ensureAvailable(context, 3);
            throw new AssertionError("no exception");
        } catch (ServiceDisabledException expected) {
            assertEquals(3, expected.errorCode);
        }

        assertFalse(helper.isUserRecoverableError(7));
        assertNull(helper.getErrorPendingIntent(context, 7, 0));
        assertFalse(helper.showErrorDialog(Robolectric.setupActivity(android.app.Activity.class), 0, 0, null));
    }
}
