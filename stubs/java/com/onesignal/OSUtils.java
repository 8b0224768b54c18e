// Stand-in for the push library's utilities (the library is not served): only the call the app makes,
// whether the caller runs on the main thread.
package com.onesignal;

import android.os.Looper;

public class OSUtils {
    public static boolean H() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
