package app.common;

import android.os.Bundle;

/** The client's state as the callback dispatcher reads it. */
public interface StatusListener {
    boolean isConnected();

    Bundle getConnectionHint();
}
