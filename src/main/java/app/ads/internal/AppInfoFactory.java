package app.ads.internal;

import android.content.Context;

/** The app info of the signal manager: the app's package and version code. */
public final class AppInfoFactory {
    private AppInfoFactory() {
    }

    public static ChunkPayload create(Context context, String packageName, String versionCode) {
        return ChunkPayload.newBuilder().setPackageName(packageName).setVersionCode(versionCode).build();
    }
}
