package app.analytics.internal;

/** The optional tag of a registered flag; no flag carries one. */
public interface FlagTag {
}
