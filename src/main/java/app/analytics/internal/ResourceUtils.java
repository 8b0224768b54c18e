/*
 * Finds the package that owns the app's resources and reads string resources by entry name,
 * returning null rather than throwing when an entry is absent; getResourcePackage forwards to
 * getResourcePackageName2.
 */
package app.analytics.internal;

import android.content.Context;
import android.content.res.Resources;

import app.availability.ResourceIds;

import obfuse.NPStringFog;

public final class ResourceUtils {

    public static String getResourcePackageName2(Context context) {
        String packageName;
        try {
            Resources res = context.getResources();
            packageName = res.getResourcePackageName(ResourceIds.packageProbeId);
        } catch (Resources.NotFoundException notFound) {
            // If the probe resource id cannot be resolved, the app's own package name is used
            // instead.
            packageName = context.getPackageName();
        }
        return packageName;
    }

    public static final String getStringByName(String entryName, Resources resources, String packageName) {

        String IDENTIFIER = NPStringFog.decode("");

        int stringId = resources.getIdentifier(entryName, IDENTIFIER, packageName);
        // getIdentifier returns 0 when nothing matches, so zero, or a lookup that still fails,
        // ends in null.
        if (stringId != 0) {
            try {
                String string = resources.getString(stringId);
                return string;
            } catch (Resources.NotFoundException notFound) {
            }
        }

        return null;
    }

    public static String getResourcePackage(Context context) {
        return getResourcePackageName2(context);
    }
}
