/*
 * Tracks screen state: the constructor registers this receiver for two broadcast actions, and
 * onReceive sets screenOn to true or false as each arrives. isScreenOn returns the last recorded
 * value.
 */
package app.ads.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import obfuse.NPStringFog;

public final class ScreenStateReceiver extends BroadcastReceiver {
    /**
     * Starts as true, so the screen counts as on until the first matching off broadcast.
     */
    public boolean screenOn = true;

    public ScreenStateReceiver(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(NPStringFog.decode(""));
        intentFilter.addAction(NPStringFog.decode(""));
        context.registerReceiver(this, intentFilter);
    }

    public final boolean isScreenOn() {
        return this.screenOn;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (NPStringFog.decode("").equals(action)) {
            this.screenOn = true;
        } else if (NPStringFog.decode("").equals(intent.getAction())) {
            this.screenOn = false;
        }
    }
}
