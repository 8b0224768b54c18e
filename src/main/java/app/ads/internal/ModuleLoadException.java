package app.ads.internal;

/** A module of the services app could not be loaded. */
public final class ModuleLoadException extends Exception {
    public ModuleLoadException(Throwable cause) {
        super(cause);
    }
}
