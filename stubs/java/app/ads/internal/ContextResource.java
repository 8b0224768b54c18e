// Stand-in for a log handle of the services app's logging service (a host service that cannot be had here): it names
// the app's context, the log that events go to and the account; the services app keeps no log here, so nothing is sent.
package app.ads.internal;

import android.content.Context;

public final class ContextResource {
    public final Context context;
    public final String logName;
    public final String account;

    public ContextResource(Context context, String logName, String account) {
        this.context = context;
        this.logName = logName;
        this.account = account;
    }
}
