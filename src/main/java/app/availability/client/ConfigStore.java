package app.availability.client;

import android.os.Bundle;

import app.availability.ConnectionResult;

/** The callbacks of a client of one of the services app's services (its base client's connection callbacks). */
public final class ConfigStore {
    private ConfigStore() {
    }

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface ConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public interface Callbacks extends ConnectionCallbacks {
    }

    public interface OnFailedListener extends ConnectionFailedListener {
    }
}
