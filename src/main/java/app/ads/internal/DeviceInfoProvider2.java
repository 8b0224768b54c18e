/*
 * Collects device and locale signals on the supplied executor and packs them into a
 * RequestBundleBuilder. The task checks whether two URLs resolve to an activity and reads the
 * locale, device checks and the list of system locale languages. It builds version-and-package
 * strings for the app handling a third URL and for a fixed package, tests whether the current
 * app's package owns the default handler of another intent, and records the clock time. Failed
 * package lookups leave the matching strings null instead of failing the task.
 */
package app.ads.internal;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.LocaleList;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ads.webview.AppUtils;

import app.availability.device.DeviceChecks;
import app.availability.packages.PackageWrapper;

import obfuse.NPStringFog;

public final class DeviceInfoProvider2 implements AsyncSignalSource<RequestBundleBuilder> {
    public final Context context;
    public final TaskExecutor2 executor;

    public DeviceInfoProvider2(TaskExecutor2 taskExecutor, Context context) {
        this.executor = taskExecutor;
        this.context = context;
    }

    /**
     * Resolves an activity for an intent built from the given URL; flag 65536 is
     * PackageManager.MATCH_DEFAULT_ONLY, so only activities that accept the default category
     * count. Returns null when nothing matches.
     */
    public static ResolveInfo resolveUrlActivity(PackageManager packageManager, String str) {
        return packageManager.resolveActivity(new Intent(NPStringFog.decode(""), Uri.parse(str)), 65536);
    }

    @Override // app.ads.internal.AsyncSignalSource
    public final ConvertedResponse<RequestBundleBuilder> fetch() {
        return this.executor.submit(() -> {
            String resolvedVersion;
            String serviceVersion;
            PackageManager packageManager = this.context.getPackageManager();
            Locale locale = Locale.getDefault();
            boolean firstResolvable = DeviceInfoProvider2.resolveUrlActivity(packageManager, NPStringFog.decode("")) != null;
            boolean secondResolvable = DeviceInfoProvider2.resolveUrlActivity(packageManager, NPStringFog.decode("")) != null;
            String country = locale.getCountry();
            boolean startsWith = Build.DEVICE.startsWith(NPStringFog.decode(""));
            boolean specialDevice = DeviceChecks.isSpecialDevice(this.context);
            boolean compactDevice = DeviceChecks.isCompactDevice(this.context);
            String language = locale.getLanguage();
            ArrayList<String> languages = new ArrayList<>();
            // LocaleList exists from API 24 onward; on older versions the languages list stays
            // empty and only the single default language is reported.
            if (Build.VERSION.SDK_INT >= 24) {
                LocaleList locales = LocaleList.getDefault();
                for (int i = 0; i < locales.size(); i++) {
                    languages.add(locales.get(i).getLanguage());
                }
            }
            ResolveInfo resolveUrlActivity = DeviceInfoProvider2.resolveUrlActivity(packageManager, NPStringFog.decode(""));
            String separator = NPStringFog.decode("");
            // resolvedVersion is null when nothing resolves, when the activity info is missing or
            // when the package lookup fails; otherwise it is the versionCode, then the separator,
            // then the package name.
            if (resolveUrlActivity == null || resolveUrlActivity.activityInfo == null) {
                resolvedVersion = null;
            } else {
                try {
                    PackageInfo packageInfo = PackageWrapper.forContext(this.context).getPackageInfo(resolveUrlActivity.activityInfo.packageName, 0);
                    if (packageInfo != null) {
                        int versionCode = packageInfo.versionCode;
                        String packageName = resolveUrlActivity.activityInfo.packageName;
                        // The extra 12 in the capacity covers an int versionCode, which is at most
                        // 11 characters including a sign; the builder grows if the separator needs
                        // more room.
                        StringBuilder sb = new StringBuilder(String.valueOf(packageName).length() + 12);
                        sb.append(versionCode);
                        sb.append(separator);
                        sb.append(packageName);
                        resolvedVersion = sb.toString();
                    } else {
                        resolvedVersion = null;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    resolvedVersion = null;
                }
            }
            try {
                // Flag 128 is PackageManager.GET_META_DATA. Any exception here, not only
                // NameNotFoundException, leaves serviceVersion null.
                PackageInfo packageInfo = PackageWrapper.forContext(this.context).getPackageInfo(NPStringFog.decode(""), 128);
                if (packageInfo != null) {
                    int versionCode = packageInfo.versionCode;
                    String packageName = packageInfo.packageName;
                    StringBuilder sb2 = new StringBuilder(String.valueOf(packageName).length() + 12);
                    sb2.append(versionCode);
                    sb2.append(separator);
                    sb2.append(packageName);
                    serviceVersion = sb2.toString();
                } else {
                    serviceVersion = null;
                }
            } catch (Exception e2) {
                serviceVersion = null;
            }
            String fingerprint = Build.FINGERPRINT;
            boolean isDefaultHandler = false;
            Context context = this.context;
            // Default-handler check: the activity the system would pick for this intent is looked
            // up in the list of all matching activities. The first entry with the same activity
            // class name decides the result, which is true only if the picked activity's package
            // equals this app's resolved package name.
            if (packageManager != null) {
                Intent intent = new Intent(NPStringFog.decode(""), Uri.parse(NPStringFog.decode("")));
                ResolveInfo resolveActivity = packageManager.resolveActivity(intent, 0);
                List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(intent, 65536);
                int index = 0;
                while (true) {
                    // The loop exits with isDefaultHandler still false when either lookup returned
                    // null or when no list entry matches.
                    if (queryIntentActivities != null && resolveActivity != null && index < queryIntentActivities.size()) {
                        ResolveInfo resolveInfo = queryIntentActivities.get(index);
                        if (resolveActivity.activityInfo.name.equals(resolveInfo.activityInfo.name)) {
                            isDefaultHandler = resolveActivity.activityInfo.packageName.equals(PackageNames.resolvePackageName(context));
                            break;
                        }
                        index++;
                    } else {
                        break;
                    }
                }
            }
            // Taken after all the lookups, so the timestamp marks when the signals were finished
            // rather than when fetch was called.
            long timestamp = AppUtils.getClock().currentTimeMillis();
            String model = Build.MODEL;
            return new RequestBundleBuilder(firstResolvable, secondResolvable, country, startsWith, specialDevice, compactDevice, language, languages, resolvedVersion, serviceVersion, fingerprint, isDefaultHandler, model, timestamp);
        });
    }
}
