// Stand-in for the viewability library (it has no artifact): a friendly obstruction of a session.
package app.ads.internal;

import android.view.View;

/** A view over an ad that its viewability session does not count as hiding it. */
public final class Obstruction {
    private final ViewReference view;
    public final ObstructionPurpose purpose;
    public final String reason;

    public Obstruction(View view, ObstructionPurpose purpose, String reason) {
        this.view = new ViewReference(view);
        this.purpose = purpose;
        this.reason = reason;
    }

    public ViewReference getViewReference() {
        return view;
    }
}
