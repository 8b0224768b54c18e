package app.ads.internal;

import android.app.Activity;
import android.content.Context;
import android.content.MutableContextWrapper;

/** The context of an ad's web view: the activity that shows it (it can change), or the app's context. */
public final class ContextProvider extends MutableContextWrapper {
    private final Context appContext;

    public ContextProvider(Context context) {
        super(context);
        this.appContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    /** The activity that the view is in, if its context is one. */
    public Activity getActivity() {
        Context base = getBaseContext();
        return base instanceof Activity ? (Activity) base : null;
    }

    public Context getAppContext() {
        return appContext;
    }
}
