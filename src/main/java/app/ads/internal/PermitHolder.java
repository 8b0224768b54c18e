package app.ads.internal;

/** What hands out the {@link Permit}s of a script engine (its {@link ReferenceCountedCloser}). */
public interface PermitHolder {
}
