package app.availability.util;

import android.content.Context;
import android.os.Process;

/** Facts about the uid of a caller. */
public final class UidUtils {
    /** True for the platform's own uids: root and the system. */
    public static boolean isPlatformUid(Context context, int uid) {
        return uid == 0 || uid == Process.SYSTEM_UID;
    }
}
