package app.analytics.internal;

import obfuse.NPStringFog;

public final class ConnectionTask implements Runnable {
    public final MeasurementServiceConnection connection;
    public final MeasurementService request;

    public ConnectionTask(MeasurementServiceConnection connection, MeasurementService request) {
        this.connection = connection;
        this.request = request;
    }

    @Override
    public final void run() {
        synchronized (this.connection) {
            MeasurementServiceConnection.setConnecting(this.connection, false);
            if (!this.connection.manager.isConnected()) {
                this.connection.manager.component.getLogger().getDebugLogger().log(NPStringFog.decode(""));
                this.connection.manager.submitRequest(this.request);
            }
        }
    }
}
