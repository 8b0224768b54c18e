package d.i.b.e.k.e;

import android.view.View;

/** The skip-previous button: on while the queue has a previous item; else it takes the given visibility. */
public final class m0 extends n0 {
    public m0(View view, int hiddenVisibility) {
        super(view, hiddenVisibility, -1);
    }
}
