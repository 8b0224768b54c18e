// Stand-in for the services app, the host that the services client binds to (it cannot be had here). It puts the
// services package into Robolectric's package manager, in a given version, enabled or not and signed with its own
// certificate, and offers its certificates module: a local Binder that checks a package's signing certificate
// against the services app's own, through the package manager; or its measurement module, the analytics engine.
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.IInterface;

import app.availability.AvailabilityUtils;
import app.availability.LookupRequest;
import app.availability.ModuleRequest;
import app.availability.ModuleResponse;
import app.availability.common.RemoteLookupServiceStub;
import app.wrapper.ObjectWrapper;

import com.google.android.gms.dynamite.DynamiteModule;

import java.util.Arrays;

public final class ServicesApp {
    /** The services app's signing certificate. */
    public static final Signature CERTIFICATE = new Signature(new byte[] {0x30, 0x01, 0x02, 0x03, 0x04, 0x05});

    private ServicesApp() {
    }

    public static void install(Context context, int versionCode, boolean enabled) {
        installPackage(context, AvailabilityUtils.SERVICES_PACKAGE, versionCode, enabled, CERTIFICATE);
        // The module and class names are among the library's hidden strings.
        DynamiteModule.register("", 1, "", new CertificatesModule());
    }

    /**
     * Offers the analytics library's measurement module, whose class is the engine that runs in the calling app
     * (under the same hidden module and class names, so it takes the place of the certificates module).
     */
    public static void offerMeasurementModule() {
        DynamiteModule.register("", 1, "", new com.google.android.gms.measurement.internal.AppMeasurementDynamiteService());
    }

    /** Another app, signed with the given certificate. */
    public static void installPackage(Context context, String packageName, int versionCode, boolean enabled, Signature signature) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionCode = versionCode;
        info.signatures = new Signature[] {signature};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.enabled = enabled;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    /** The certificates module: is a certificate, or a package's, one of the services app's? */
    static final class CertificatesModule extends RemoteLookupServiceStub {
        @Override
        public boolean check(LookupRequest request, IInterface packageManager) {
            PackageManager pm = (PackageManager) ObjectWrapper.unwrap(packageManager);
            return request.certificate != null && isServicesCertificate(pm, request.certificate.getBytes());
        }

        @Override
        public ModuleResponse queryDefault(ModuleRequest request) {
            Context context = (Context) ObjectWrapper.unwrap(ObjectWrapper.Stub.asInterface(request.context));
            PackageManager pm = context.getPackageManager();
            PackageInfo info;
            try {
                info = pm.getPackageInfo(request.packageName, PackageManager.GET_SIGNATURES);
            } catch (PackageManager.NameNotFoundException e) {
                return new ModuleResponse(false, request.packageName + " not found", 1, 4);
            }
            for (Signature signature : info.signatures) {
                if (isServicesCertificate(pm, signature.toByteArray())) {
                    return new ModuleResponse(true, null, 0, 1);
                }
            }
            return new ModuleResponse(false, request.packageName + " is not signed by the services app", 1, 5);
        }

        @Override
        public ModuleResponse queryAlternate(ModuleRequest request) {
            return queryDefault(request);
        }

        @Override
        public boolean isReady() {
            return true;
        }

        private static boolean isServicesCertificate(PackageManager pm, byte[] certificate) {
            try {
                for (Signature own : pm.getPackageInfo(AvailabilityUtils.SERVICES_PACKAGE, PackageManager.GET_SIGNATURES).signatures) {
                    if (Arrays.equals(own.toByteArray(), certificate)) {
                        return true;
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
            return false;
        }
    }
}
