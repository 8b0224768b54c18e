package app.ads.remote;

import android.content.Context;
import android.os.IBinder;

import app.ads.internal.LocalAdModule;

/**
 * A creator of the ad SDK's objects, as the services app would hand it out. The services app's ad module cannot be
 * had here (the module's and class's names are hidden, and the services app's stand-in offers none), so the creator
 * is the ad module that the app bundles ({@link LocalAdModule}). Subclasses turn its Binder into their creator
 * interface under one of the names asInterface, wrapBinder or toInterface.
 */
public abstract class ConfigStore {
    private final String className;
    private Object creator;

    protected ConfigStore(String className) {
        this.className = className;
    }

    public Object asInterface(IBinder binder) {
        return wrapBinder(binder);
    }

    public Object wrapBinder(IBinder binder) {
        return toInterface(binder);
    }

    public Object toInterface(IBinder binder) {
        throw new UnsupportedOperationException(className);
    }

    protected final synchronized Object getRemoteCreator(Context context) throws CreatorException {
        if (creator == null) {
            if (context == null) {
                throw new CreatorException("no context");
            }
            creator = asInterface(new LocalAdModule());
        }
        return creator;
    }

    protected final Object getRemoteInterface(Context context) throws LoadException {
        try {
            return getRemoteCreator(context);
        } catch (CreatorException e) {
            throw new LoadException(e.getMessage());
        }
    }

    /** The creator could not be had. */
    public static class CreatorException extends Exception {
        public CreatorException(String message) {
            super(message);
        }
    }

    public static final class LoadException extends CreatorException {
        public LoadException(String message) {
            super(message);
        }
    }
}
