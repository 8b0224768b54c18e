package app.availability.common;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import app.availability.AvailabilityUtils;

/** The intents that mend an availability error: the store's page of a package, or its settings page. */
public final class ResolutionIntents {
    private ResolutionIntents() {
    }

    /** On a watch: the store page of the services app, opened in its own task. */
    public static Intent forTv() {
        return forDetails(AvailabilityUtils.SERVICES_PACKAGE, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /** The store page of the package; the details tell the store who asks. */
    public static Intent forDetails(String packageName, String details) {
        Uri.Builder uri = Uri.parse("market://details").buildUpon().appendQueryParameter("id", packageName);
        if (details != null) {
            uri.appendQueryParameter("pcampaignid", details);
        }
        return new Intent(Intent.ACTION_VIEW, uri.build()).addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
    }

    /** The settings page of the package, where it can be enabled. */
    public static Intent forPackage(String packageName) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null));
    }
}
