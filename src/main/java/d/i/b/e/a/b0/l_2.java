package d.i.b.e.a.b0;

import android.view.View;

/** A mediated interscroller ad that its adapter loaded: its view. */
public interface l_2 {
    View getView();
}
