package com.sdk.android.services.common.checks;

import android.os.Looper;

/** Checks that a call is off the main thread. */
public final class Conditions {
    private Conditions() {
    }

    public static void verify(String message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
