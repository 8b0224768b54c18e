package app.ads.internal;

import android.content.Context;

/** Opens the flag store for the app of the context. */
public final class ConfigLoadTask implements Runnable {
    private final Context context;

    public ConfigLoadTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        Config.getInstance().initialize(context);
    }
}
