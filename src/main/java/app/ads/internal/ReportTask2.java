/*
 * A signal task that fills a shared result in one of two ways. It either invokes a reflected
 * method with the loader's context or, when isGmsAvailable is true, reads the advertising ID
 * client. Every write is synchronized on the result, so a reader sees the signal, timestamp and
 * status set together.
 */
package app.ads.internal;

import app.ads.identifier.AdIdClient;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

import obfuse.NPStringFog;

public final class ReportTask2 extends SignalTask {
    public ReportTask2(DexModuleLoader staticLoader, String optionalString, String enigmaName, SignalResult2 signalResult, int modeFlag, int requestedLobby) {
        super(staticLoader, NPStringFog.decode(""), "", signalResult, modeFlag, 24);
    }

    @Override
    public final void executeSync() throws IllegalAccessException, InvocationTargetException {
        // When isGmsAvailable is false, the base class's reflected static method is called with
        // the context and its String return becomes the signal.
        if (!staticLoader.isGmsAvailable()) {
            synchronized(signalResult) {
                signalResult.setSignal((String) method.invoke(null, staticLoader.getContext()));
            }
        } else {
            reportResult();
        }

    }

    @Override
    public final Void executeAsync() {
        // A ready loader takes the base asynchronous path. Otherwise only the ad ID path can run,
        // and nothing is set when isGmsAvailable is false.
        if (staticLoader.isReady()) {
            super.executeAsync();
            return null;
        } else {
            if (staticLoader.isGmsAvailable()) {
                reportResult();
            }

            return null;
        }
    }

    public final void reportResult() {
        AdIdClient client = staticLoader.getAdInfo();
        // A null client leaves the result unchanged.
        if (client != null) {
            try {
                // An IOException from getInfo is swallowed, so the result keeps its previous
                // values.
                AdIdClient.Info info = client.getInfo();
                String id = DebugMode.encode(info.getId());
                // Only a non-null encoded ID updates the result, and the signal, timestamp and
                // status are then written under one lock.
                if (id != null) {
                    synchronized(signalResult) {
                        signalResult.setSignal(id);
                        signalResult.setTimestamp(info.getTimestamp());
                        signalResult.setStatus(SignalStatus.AD_ID);
                    }
                }
            } catch (IOException e) {
            }

        }
    }

    @Override
    public final Object call() {
        // Runs the asynchronous path and returns null in every case.
        executeAsync();
        return null;
    }
}
