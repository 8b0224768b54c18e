package d.i.b.e.k.e;

import android.util.Log;

/** Logs the use of a cast UI feature. */
public final class nc {
    private nc() {
    }

    public static void c(g7 feature) {
        Log.d("Cast.Usage", feature.name());
    }
}
