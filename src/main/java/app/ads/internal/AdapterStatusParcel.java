package app.ads.internal;

import android.os.Bundle;

/** An adapter class named in the server's configuration, with its server parameters. */
public final class AdapterStatusParcel {
    public final String className;
    public final Bundle serverParameters;

    public AdapterStatusParcel(String className, Bundle serverParameters) {
        this.className = className;
        this.serverParameters = serverParameters;
    }
}
