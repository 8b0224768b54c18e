package d.i.b.e.a.b0;

import android.content.Context;

/** A mediated interstitial ad that its adapter loaded: {@code a} shows it. */
public interface m_2 {
    void a(Context context);
}
