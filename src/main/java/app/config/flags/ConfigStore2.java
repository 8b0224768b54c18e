package app.config.flags;

import android.content.Context;

/** What the flags read from: the app's context and the supplier of its overrides. */
public abstract class ConfigStore2 {
    public abstract Context getContext();

    public abstract Supplier<Optional<FlagResolver>> getSupplier();
}
