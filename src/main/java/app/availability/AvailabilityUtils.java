package app.availability;

import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;

import java.util.concurrent.atomic.AtomicBoolean;

/** Whether the services app is installed, enabled and recent enough for this client. */
public final class AvailabilityUtils {
    /** The least version of the services app that this client works with. */
    public static final int CLIENT_VERSION = 12451000;

    /** The services app's package (the stand-in's, under Robolectric). */
    public static final String SERVICES_PACKAGE = "com.google.android.gms";

    /** False once the availability notification was posted, true once it was taken back. */
    public static final AtomicBoolean notificationFlag = new AtomicBoolean();

    private AvailabilityUtils() {
    }

    /** Takes back the availability notification, as the services app is fine now. */
    public static void init(Context context) {
        if (!notificationFlag.getAndSet(true)) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.cancel(10436);
            }
        }
    }

    /** The services app's version code, 0 when it is not installed. */
    public static int getServicesVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(SERVICES_PACKAGE, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String errorString(int errorCode) {
        return ConnectionResult.codeName(errorCode);
    }

    /** 0 when the services app is there, enabled and at least the version; else 1 missing, 2 old, 3 disabled. */
    public static int checkAvailability(Context context, int minVersion) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(SERVICES_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
        if (info.versionCode / 1000 < minVersion / 1000) {
            return 2;
        }
        ApplicationInfo app = info.applicationInfo;
        if (app == null) {
            try {
                app = context.getPackageManager().getApplicationInfo(SERVICES_PACKAGE, 0);
            } catch (PackageManager.NameNotFoundException e) {
                return 1;
            }
        }
        return app.enabled ? 0 : 3;
    }

    /** Whether the error may pass by itself because the services app is being updated or installed. */
    public static boolean isDisabled(Context context, int errorCode) {
        return errorCode == 18 || (errorCode == 1 && isPackageValid(context, SERVICES_PACKAGE));
    }

    /** Whether the package is being installed, or is installed and enabled. */
    public static boolean isPackageValid(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        for (PackageInstaller.SessionInfo session : pm.getPackageInstaller().getAllSessions()) {
            if (packageName.equals(session.getAppPackageName())) {
                return true;
            }
        }
        try {
            return pm.getApplicationInfo(packageName, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Missing, old, disabled and invalid services can be mended by the user. */
    public static boolean isUserRecoverableError(int errorCode) {
        return errorCode == 1 || errorCode == 2 || errorCode == 3 || errorCode == 9;
    }

    public static void ensureAvailable(Context context, int availability)
            throws ServiceNotFoundException, ServiceDisabledException {
        if (availability == 3) {
            throw new ServiceDisabledException(availability);
        }
        if (availability != 0) {
            throw new ServiceNotFoundException(availability);
        }
    }

    /** Whether the uid runs the package (the calling app of a binder call, say). */
    public static boolean isUidForPackage(Context context, int uid, String packageName) {
        if (uid == android.os.Process.myUid() && context.getPackageName().equals(packageName)) {
            return true;
        }
        String[] packages = context.getPackageManager().getPackagesForUid(uid);
        return packages != null && java.util.Arrays.asList(packages).contains(packageName);
    }
}
