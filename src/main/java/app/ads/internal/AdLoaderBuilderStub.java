package app.ads.internal;

import android.os.IBinder;
import android.os.IInterface;

/** The Binder side of {@link AdLoaderBuilder}. */
public final class AdLoaderBuilderStub {
    private AdLoaderBuilderStub() {
    }

    public static AdLoaderBuilder asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("");
        return local instanceof AdLoaderBuilder ? (AdLoaderBuilder) local : () -> binder;
    }
}
