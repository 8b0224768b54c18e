package d.i.b.e.a.b0;

import android.content.Context;

/** A mediated rewarded ad that its adapter loaded: {@code a} shows it. */
public interface r {
    void a(Context context);
}
