/*
 * A SignalTask whose fetchVersion calls the reflected static method, splits its string result with
 * ParsedSignals and stores the two parts in the shared result object.
 */
package app.ads.internal;

import java.lang.reflect.InvocationTargetException;

import obfuse.NPStringFog;

/**
 * Invokes the reflected method and stores both parts of its string result.
 */
public final class ReflectiveFetchTask extends SignalTask {
    public ReflectiveFetchTask(final DexModuleLoader loader, final String moduleName,
            final String functionName, final SignalResult2 callback,
            final int passedValueId, final int attemptLimit) {
        // The superclass receives fixed values here along with callback and passedValueId.
        super(loader, NPStringFog.decode(""), "",
                callback, passedValueId, 51);
    }

    @Override
    public final void fetchVersion() throws IllegalAccessException, InvocationTargetException {
        // Locking on result makes both parts appear together to other code that synchronizes on
        // the same object.
        synchronized (result) {
            // A null receiver means method must be static. Reflection exceptions propagate to the
            // caller.
            final String signals = (String) method.invoke(null);
            final ParsedSignals versions = new ParsedSignals(signals);
            this.result.setFirst(versions.first);
            this.result.setSecond(versions.second);
        }
    }
}
