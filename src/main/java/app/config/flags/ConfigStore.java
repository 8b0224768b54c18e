package app.config.flags;

import android.net.Uri;

/** The flag store of one package: its address on the flag content provider. */
public final class ConfigStore {
    /** The authority of the flag content provider. */
    public static final String AUTHORITY = "app.config.flags";
    public final Uri uri;

    private ConfigStore(Uri uri) {
        this.uri = uri;
    }

    public static Uri uriFor(String packageName) {
        return new Uri.Builder().scheme("content").authority(AUTHORITY).appendPath(packageName).build();
    }

    public static ConfigStore of(String packageName) {
        return new ConfigStore(uriFor(packageName));
    }

    public static ConfigStore forName(String packageName) {
        return of(packageName);
    }

    public static ConfigStore fromKey(String packageName) {
        return of(packageName);
    }

    public static ConfigStore getStore(String packageName) {
        return of(packageName);
    }

    public static ConfigStore resolve(String packageName) {
        return of(packageName);
    }
}
