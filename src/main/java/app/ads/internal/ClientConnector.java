package app.ads.internal;

/**
 * The owner of a connection to the services app's program service ({@link AppServiceClient}), whose failure its
 * {@link ConnectionFailedListener} reports to the connection's future. Nothing here makes one, and the listener calls
 * none of its members.
 */
public final class ClientConnector {
}
