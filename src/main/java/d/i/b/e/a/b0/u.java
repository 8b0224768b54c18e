package d.i.b.e.a.b0;

import android.content.Context;

/** An adapter that follows the context its ads show in: {@code a} hands it the new one. */
public interface u {
    void a(Context context);
}
