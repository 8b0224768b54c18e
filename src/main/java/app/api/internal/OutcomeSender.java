package app.api.internal;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/** The connection as the API client drives it. */
public interface OutcomeSender {
    void connect();

    void disconnect();

    boolean isConnected();

    /** Runs the call on its client; the connection must be made. */
    <T extends ApiMethod<?>> T enqueue(T call);

    /** Finishes a disconnect that waited for unfinished results. */
    void stop();

    void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);
}
