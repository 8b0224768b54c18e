package app.ads.api.nativead;

import android.net.Uri;

/** An image of a native ad: its address. */
public abstract class NativeImage {
    public abstract Uri getUri();
}
