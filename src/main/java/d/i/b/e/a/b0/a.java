package d.i.b.e.a.b0;

import android.content.Context;

import java.util.List;

/**
 * A mediation network's adapter (obfuscated name of the SDK's Adapter): the SDK initializes it with the formats and
 * server parameters that its configuration names, before it loads ads through it.
 */
public abstract class a {
    public abstract void initialize(Context context, b callback, List<j_2> configurations);
}
