package app.api.internal;

/** A result that still needs its client: a disconnect waits for it. */
public final class UnfinishedResult {
}
