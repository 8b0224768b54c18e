package app.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import stubs.PushService;

@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {
    @Test
    public void aPushIsReadAndShownAsANotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PushService.push(app, "{\"title\":\"Match tonight\",\"message\":\"Starts at 20:00\",\"tag\":\"sports\","
                + "\"priority\":1,\"delivery\":{\"channel\":\"news\",\"tickerText\":\"New match\"}}");

        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE));
        long deadline = System.currentTimeMillis() + 10000;
        while (notifications.getAllNotifications().isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        Notification shown = notifications.getNotification("sports", 0);
        assertEquals("Match tonight", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Starts at 20:00", shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("New match", shown.tickerText.toString());
        assertEquals("news", shown.getChannelId());
        assertEquals(1, shown.priority);
    }
}
