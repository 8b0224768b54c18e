package app.availability;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Checks the services app again later; if the user can mend what is wrong, posts the notification. */
public final class ResolutionHandler extends Handler {
    public final AvailabilityHelper availability;
    public final Context context;

    public ResolutionHandler(AvailabilityHelper availability, Context context) {
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        this.availability = availability;
        this.context = context.getApplicationContext();
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 1) {
            int code = availability.getAvailability(context);
            if (availability.isUserRecoverableError(code)) {
                availability.showErrorNotification(context, code);
            }
        }
    }
}
