package app.internal.base;

/** Marks a client-library class that may extend a restricted class. */
public @interface ClientLibraryAllowlist {
}
