/*
 * Runs after a connection attempt to clear the connection's connecting flag and, if the manager is
 * still not connected, submit the pending request.
 */
package app.analytics.internal;

import obfuse.NPStringFog;

public final class ConnectionTask implements Runnable {
    public final ServiceConnection2 connection;
    public final MeasurementService request;

    public ConnectionTask(ServiceConnection2 connection, MeasurementService request) {
        this.connection = connection;
        this.request = request;
    }

    @Override
    public final void run() {
        // Holding the connection's lock makes clearing the flag and the connected check one step
        // with respect to other code that locks the same object.
        synchronized (this.connection) {
            ServiceConnection2.setConnecting(this.connection, false);
            if (!this.connection.manager.isConnected()) {
                this.connection.manager.component.getLogger().getDebugLogger().log(NPStringFog.decode(""));
                this.connection.manager.submitRequest(this.request);
            }
        }
    }
}
