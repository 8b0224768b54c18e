/*
 * Signal task that invokes its reflected static method with the source's Context and records the
 * Boolean result on the builder as an enabled or disabled flag state.
 */
package app.ads.internal;

import java.lang.reflect.InvocationTargetException;

import obfuse.NPStringFog;

public final class FlagSetterTask extends SignalTask {
    public FlagSetterTask(DexModuleLoader loader, String str, String str2, SignalResult2 result, int i, int i2) {
        super(loader, NPStringFog.decode(""), "", result, i, 76);
    }

    @Override
    public final void collect() throws IllegalAccessException, InvocationTargetException {
        // The result is unboxed, so a null return from the invoked method throws.
        boolean enabled = (Boolean) this.method.invoke(null, this.source.getContext());
        this.builder.setFlagState(enabled ? FlagState.ENABLED : FlagState.DISABLED);
    }
}
