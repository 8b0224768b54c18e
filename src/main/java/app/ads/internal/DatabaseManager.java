package app.ads.internal;

/** The owner of the database that a {@link DatabaseTaskCallback} hands to its task; the callback keeps nothing of it. */
public final class DatabaseManager {
}
