package app.availability;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import app.availability.common.ResolutionIntents;
import app.availability.util.DeviceTypes;
import app.availability.wrappers.PackageWrappers;
import app.internal.flags.ActivityIntentFlags;

import obfuse.NPStringFog;

public class BaseAvailability {

    /** This client's version code. */
    public static final int clientVersionCode = AvailabilityUtils.CLIENT_VERSION;

    /** The singleton instance of BaseAvailability. */
    public static final BaseAvailability INSTANCE = new BaseAvailability();

    /** Returns the singleton instance of BaseAvailability. */
    public static BaseAvailability getInstance() {
        return INSTANCE;
    }

    /**
     * @param context Context for the calling process
     */
    public void initialize(Context context) {
        AvailabilityUtils.init(context);
    }

    public int getServicesVersion(Context context) {
        return AvailabilityUtils.getServicesVersion(context);
    }

    /**
     * @deprecated Use {@link #getResolutionIntent(Context, int, String)}.
     */
    @Deprecated
    public Intent getErrorResolutionIntent(int errorCode) {
        return getResolutionIntent(null, errorCode, null);
    }

    /**
     * Returns an intent that resolves the given error code, if any.
     *
     * @param context Context of the calling application, or null.
     * @param errorCode Error code for which we want a resolution intent.
     * @param action Optional text added to the details passed to
     * {@link ResolutionIntents#forDetails(String, String)}, or null.
     * @return An intent that can be used to resolve the error, or null if no such intent
     * exists for this error code.
     */
    public Intent getResolutionIntent(Context context,
                                      int errorCode, String action) {
        String target = NPStringFog.decode("");
        switch (errorCode) {
            case 1:
            case 2:
                if (context != null && DeviceTypes.prefersRemoteResolution(context)) {
                    return ResolutionIntents.forTv();
                }
                StringBuilder details = new StringBuilder();
                details.append(NPStringFog.decode(""));
                details.append(clientVersionCode);
                String separator = NPStringFog.decode("");
                details.append(separator);
                if (!TextUtils.isEmpty(action)) {
                    details.append(action);
                }
                details.append(separator);
                if (context != null) {
                    details.append(context.getPackageName());
                }
                details.append(separator);
                if (context != null) {
                    try {
                        details.append(PackageWrappers.forContext(context).getPackageInfo(context.getPackageName(), 0).versionCode);
                    } catch (PackageManager.NameNotFoundException e) {
                        // The version is left out when the package is not found.
                    }
                }
                return ResolutionIntents.forDetails(target, details.toString());
            case 3:
                return ResolutionIntents.forPackage(target);
        }
        // If we don't know what this error code corresponds to, return null
        return null;
    }

    /**
     * Returns a {@link PendingIntent} for the resolution intent of the given error code.
     *
     * @param context Context of the calling application.
     * @param errorCode Error code for which we want a resolution intent.
     * @param requestCode A request code which will be included with the resulting intent.
     * @return A pending intent that can be used to resolve the error, or null if no such
     * intent exists for this error code.
     * @see #getResolutionIntent(Context, int, String)
     */
    public PendingIntent getErrorPendingIntent(Context context, int errorCode,
                                               int requestCode) {
        return getErrorPendingIntentWithTag(context, errorCode, requestCode, null);
    }

    /**
     * See {@link #getErrorPendingIntent(Context, int, int)}.
     *
     * @param context Context of the calling application.
     * @param errorCode Error code for which we want a resolution intent.
     * @param requestCode A request code which will be included with the resulting intent.
     * @param contributor Optional text passed on to {@link #getResolutionIntent(Context, int, String)}.
     * @return A pending intent that can be used to resolve the error, or null if one is not found.
     * @see #getResolutionIntent(Context, int, String)
     */
    public PendingIntent getErrorPendingIntentWithTag(Context context,
                                                      int errorCode, int requestCode, String contributor) {
        Intent intent = getResolutionIntent(context, errorCode, contributor);
        return intent == null ? null
                : PendingIntent.getActivity(
                context,
                requestCode,
                intent,
                ActivityIntentFlags.extraFlags | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Returns the error string for a particular error code.
     *
     * @param errorCode The error code for which you would like to obtain the error string.
     * @return The error string corresponding to the input error code.
     */
    public String getErrorString(int errorCode) {
        return AvailabilityUtils.errorString(errorCode);
    }

    /**
     * Checks availability for {@link #clientVersionCode}.
     *
     * @param context {@link Context} used for the check
     * @return 0 if available, or an error code indicating the reason for the failure
     */
    public int getAvailability(Context context) {
        return getAvailabilityForVersion(context, clientVersionCode);
    }

    /**
     * Checks availability for the given version.
     *
     * @param context {@link Context} used for the check
     * @param version The required version
     * @return The availability code, or 18 when {@link AvailabilityUtils#isDisabled} is true for it
     */
    public int getAvailabilityForVersion(Context context, int version) {
        int gmsVersion = AvailabilityUtils.checkAvailability(context, version);
        return AvailabilityUtils.isDisabled(context, gmsVersion) ? 18 : gmsVersion;
    }

    /**
     * @param context {@link Context} used for the check
     * @param errorCode The error code to check.
     */
    public boolean isDisabled(Context context, int errorCode) {
        return AvailabilityUtils.isDisabled(context, errorCode);
    }

    /**
     * @param context {@link Context} used for the check
     * @param packageName Package name of the app to check
     */
    public boolean isPackageValid(Context context, String packageName) {
        return AvailabilityUtils.isPackageValid(context, packageName);
    }

    /**
     * @param errorCode The error code to check.
     */
    public boolean isUserRecoverableError(int errorCode) {
        return AvailabilityUtils.isUserRecoverableError(errorCode);
    }

    /**
     * Throws when the given availability code reports an error.
     */
    public void ensureAvailable(Context context, int availability)
            throws ServiceNotFoundException, ServiceDisabledException {
        AvailabilityUtils.ensureAvailable(context, availability);
    }
}
