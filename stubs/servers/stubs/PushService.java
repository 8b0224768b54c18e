// Stand-in for the push service (the push library's cloud and the device service that hands a push to the app):
// it delivers a push message to the app as the broadcast that the app's push receiver listens for.
package stubs;

import android.content.Context;
import android.content.Intent;

import app.push.PushReceiver;

public final class PushService {
    public static void push(Context context, String payloadJson) {
        context.sendBroadcast(new Intent(PushReceiver.ACTION_PUSH).setPackage(context.getPackageName())
                .putExtra(PushReceiver.EXTRA_PAYLOAD, payloadJson));
    }
}
