// Stand-in for the viewability library (it has no artifact): the base of its session (AdSession).
package app.ads.internal;

import android.view.View;

/** A viewability session of an ad's view: started, told the ad's view and the views over it, ended. */
public abstract class AdSessionBase {
    public abstract void start();

    public abstract void addFriendlyObstruction(View view, ObstructionPurpose purpose, String reason);

    public abstract void addObstructionSimple(View view);

    public abstract void updateView(View view);

    public abstract void end();
}
