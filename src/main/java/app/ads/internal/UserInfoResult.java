package app.ads.internal;

import android.os.Bundle;

/** The user's info that a {@link UserInfoCallable} read: the ids and the settings value, or null when there are none. */
public final class UserInfoResult {
    public final Bundle info;

    public UserInfoResult(Bundle info) {
        this.info = info;
    }
}
