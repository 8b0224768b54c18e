package app.ads.internal;

import android.os.Bundle;

/** Takes commands: a kind, a name and their extras. */
public interface Dispatcher {
    void sendCommand(String kind, String name, Bundle extras);
}
