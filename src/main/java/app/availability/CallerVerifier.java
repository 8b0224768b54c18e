package app.availability;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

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
                && AvailabilityUtils.checkAvailability(this.context, 0) == 0 && isServicesSigned(AvailabilityUtils.SERVICES_PACKAGE);
    }

    /** Whether the package is signed with one of the services app's certificates that the library carries. */
    public final boolean isServicesSigned(String packageName) {
        try {
            for (Signature signature : this.context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures) {
                EncodedBytes certificate = new EncodedBytes(signature.toByteArray());
                for (EncodedEntry entry : new EncodedEntry[] {DynamiteLoader.firstEntry, DynamiteLoader.secondEntry, DynamiteLoader.thirdEntry, DynamiteLoader.fourthEntry}) {
                    if (entry.certificate.equals(certificate)) {
                        return true;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return false;
    }
}
