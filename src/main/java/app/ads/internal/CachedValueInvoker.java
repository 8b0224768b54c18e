/*
 * Loads a Long by invoking the inherited reflective method and hands the value to the inherited
 * target on each loadValue call; the cached value is shared by every instance.
 */
package app.ads.internal;

import java.lang.reflect.InvocationTargetException;

import obfuse.NPStringFog;

public final class CachedValueInvoker extends SignalTask {

    public static volatile Long cachedId = null;
    public static final Object lock = new Object();

    public CachedValueInvoker(DexModuleLoader loader, String getterName, String setterName, SignalResult2 result, int handlerId, int trackId) {
        super(loader, NPStringFog.decode(""), "", result, handlerId, 44);
    }

    @Override
    public final void loadValue() throws IllegalAccessException, InvocationTargetException {
        // This is double-checked locking on the volatile field: the invoke runs under the shared
        // lock only while nothing is cached. A null result leaves the field empty, so the next
        // call invokes again. Reflection exceptions propagate.
        if (cachedId == null) {
            synchronized (lock) {
                if (cachedId == null) {
                    cachedId = (Long) method.invoke(null);
                }
            }
        }
        synchronized (target) {
            target.setValue(cachedId);
        }
    }
}
