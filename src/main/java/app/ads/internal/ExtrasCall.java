/*
 * Packs a name and a Bundle and, when dispatched, sends both to the dispatcher as one command
 * under a decoded command name.
 */
package app.ads.internal;

import android.os.Bundle;

import obfuse.NPStringFog;

public final class ExtrasCall implements Dispatchable {
    public final String name;
    public final Bundle extras;

    public ExtrasCall(String name, Bundle extras) {
        this.name = name;
        this.extras = extras;
    }

    @Override
    public final void dispatch(Dispatcher dispatcher) {
        dispatcher.sendCommand(NPStringFog.decode(""), this.name, this.extras);
    }
}
