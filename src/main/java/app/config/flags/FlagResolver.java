package app.config.flags;

import android.net.Uri;

/** Answers the overridden value of a flag, or null. */
public interface FlagResolver {
    String find(Uri uri, String path, String prefix, String name);
}
