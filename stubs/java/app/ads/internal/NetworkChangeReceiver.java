// Stand-in for the viewability library (it has no artifact): the screen monitor's receiver.
package app.ads.internal;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** The screen's changes for {@link ScreenStateMonitor}: off pauses it; on (unlocked) and the user's unlock resume it. */
public final class NetworkChangeReceiver extends BroadcastReceiver {
    private final ScreenStateMonitor monitor;

    public NetworkChangeReceiver(ScreenStateMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent == null ? null : intent.getAction();
        if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            ScreenStateMonitor.setPaused(monitor, true);
        } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
            ScreenStateMonitor.setPaused(monitor, false);
        } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
            KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            ScreenStateMonitor.setPaused(monitor, keyguard != null && keyguard.isKeyguardLocked());
        }
    }
}
