package app.sdk.fullscreen;

import android.app.Activity;

import app.sdk.AdShowListener;
import app.sdk.ResponseInfo;

/** A full-screen ad that an app loaded: it shows once on an activity. */
public abstract class FullScreenAd {
    public abstract void show(Activity activity, AdShowListener listener);

    public abstract ResponseInfo getResponseInfo();
}
