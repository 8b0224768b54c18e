/*
 * Checked exception whose message joins errorCode, bin, stuff and signalType, in that order,
 * between fixed text fragments. The builder's initial capacity of 82 only presizes it, so longer
 * messages still grow normally.
 */
package app.ads.internal;

import obfuse.NPStringFog;

/**
 * Exception whose message is built from four integer values.
 */
public final class SignalException extends Exception {

    public SignalException(final int errorCode,
                          final int bin,
                          final int stuff,
                          final int signalType) {
        super(new StringBuilder(82).append(NPStringFog.decode(""))
                .append(errorCode)
                .append(NPStringFog.decode(""))
                .append(bin)
                .append(NPStringFog.decode(""))
                .append(stuff)
                .append(NPStringFog.decode(""))
                .append(signalType)
                .append(NPStringFog.decode("")).toString());
    }
}
