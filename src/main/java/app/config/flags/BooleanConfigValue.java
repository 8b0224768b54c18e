package app.config.flags;

import android.database.ContentObserver;
import android.os.Handler;

/** Drops the cached values of a {@link ProviderFlagMap} when its provider reports a change. */
public final class BooleanConfigValue extends ContentObserver {
    private final ProviderFlagMap map;

    public BooleanConfigValue(ProviderFlagMap map, Handler handler) {
        super(handler);
        this.map = map;
    }

    @Override
    public void onChange(boolean selfChange) {
        map.invalidate();
    }
}
