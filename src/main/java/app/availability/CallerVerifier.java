package app.availability;

import android.content.Context;

import java.util.Arrays;

/** Whether a caller is the services app itself, whose calls the libraries trust. */
public final class CallerVerifier {
    public final Context context;

    CallerVerifier(Context context) {
        this.context = context;
    }

    public static CallerVerifier getInstance(Context context) {
        return new CallerVerifier(context);
    }

    public final boolean isVerifiedUid(int uid) {
        String[] packages = this.context.getPackageManager().getPackagesForUid(uid);
        return packages != null && Arrays.asList(packages).contains(AvailabilityUtils.SERVICES_PACKAGE)
                && AvailabilityUtils.checkAvailability(this.context, 0) == 0;
    }
}
