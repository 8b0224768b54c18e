package app.config.flags;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;

public final class FlagAccess {
    /** Whether the flag content provider of {@code uri} is there to be asked. */
    public static boolean isAllowed(Context context, Uri uri) {
        ContentProviderClient client = context.getContentResolver().acquireContentProviderClient(uri);
        if (client == null) {
            return false;
        }
        client.close();
        return true;
    }
}
