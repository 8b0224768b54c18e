/*
 * Supplies a fixed default string value through DefaultValueInterface, with the shared instance
 * obtained from a holder class.
 */
package app.ads.internal;

import obfuse.NPStringFog;

public final class EmptySignals implements DefaultValueInterface {

    public static EmptySignals getInstance() {
        return EmptySignalsHolder.getInstance();
    }

    @Override
    public final Object getValue() {
        return NPStringFog.decode("");
    }
}
