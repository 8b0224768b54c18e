package app.ads.internal;

/** Checks a freshly fetched signal program before it is stored. */
public interface RefreshCallback extends FileValidator {
}
