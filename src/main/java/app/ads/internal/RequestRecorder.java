package app.ads.internal;

import android.content.Context;

/** {@link AdSettingsUtil} under the name the full-screen manager calls. */
public final class RequestRecorder {
    private RequestRecorder() {
    }

    public static void record(Context context, boolean isTestRequest) {
        AdSettingsUtil.apply(context, isTestRequest);
    }
}
