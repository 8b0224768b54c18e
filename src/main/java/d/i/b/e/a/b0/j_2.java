package d.i.b.e.a.b0;

import android.os.Bundle;

import d.i.b.e.a.b_2;

/** One format of an adapter's configuration, with its server parameters. */
public final class j_2 {
    public final b_2 format;
    public final Bundle serverParameters;

    public j_2(b_2 format, Bundle serverParameters) {
        this.format = format;
        this.serverParameters = serverParameters;
    }
}
