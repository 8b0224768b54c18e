/*
 * Handles the Bundle produced by an asynchronous task. It turns one entry of that bundle into a
 * list of enum values, reads signal data from the same bundle, and queues an update task on the
 * host's executor. A result that arrives after the host's status is finished is ignored, and a
 * failure is only logged.
 */
package app.ads.internal;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import obfuse.NPStringFog;

public final class ConsentCallback implements TaskCallback {

    public final boolean enabled;
    public final ConsentHost host;

    public ConsentCallback(ConsentHost host, boolean enabled) {
        this.host = host;
        this.enabled = enabled;
    }

    @Override
    public final void onFailure(Throwable th) {
        LogUtil.logError(NPStringFog.decode(""));
    }

    @Override
    public final void onSuccess(Object obj) {
        Bundle bundle = (Bundle) obj;
        // A late result is dropped here, so no update task is queued once the host has finished.
        if (ConsentHost.getStatus(this.host).isFinished()) {
            return;
        }
        Object obj2 = bundle.get(NPStringFog.decode(""));
        List<String> unmodifiableList;
        // The entry may arrive as a List or a String array; any other type, including null, gives
        // an empty list, and non-string items inside a list are skipped.
        if (obj2 instanceof List || obj2 instanceof String[]) {
            List<?> source = obj2 instanceof List ? (List<?>) obj2 : Arrays.asList((String[]) obj2);
            // Keep only the string entries.
            List<String> strings = new ArrayList<>(source.size());
            for (Object item : source) {
                if (item instanceof String) {
                    strings.add((String) item);
                }
            }
            unmodifiableList = Collections.unmodifiableList(strings);
        } else {
            unmodifiableList = Collections.emptyList();
        }
        ArrayList arrayList = new ArrayList();
        for (String str : unmodifiableList) {
            // 65535 marks no match; only an exact match with one of four strings sets kind to a
            // value from 0 to 3.
            char kind = 65535;
            // The hash code only picks a candidate; equals then confirms it, so a different string
            // with a colliding hash keeps the no-match marker.
            switch (str.hashCode()) {
                case -1396342996:
                    if (str.equals(NPStringFog.decode(""))) {
                        kind = 0;
                        break;
                    }
                    break;
                case -1052618729:
                    if (str.equals(NPStringFog.decode(""))) {
                        kind = 2;
                        break;
                    }
                    break;
                case -239580146:
                    if (str.equals(NPStringFog.decode(""))) {
                        kind = 3;
                        break;
                    }
                    break;
                case 604727084:
                    if (str.equals(NPStringFog.decode(""))) {
                        kind = 1;
                        break;
                    }
                    break;
            }
            // Kinds 0 to 3 map to PRIMARY, SECONDARY, TERTIARY and QUATERNARY, and the marker maps
            // to TYPE_UNSPECIFIED. Unknown strings are therefore kept as unspecified entries
            // rather than dropped: an input of one known string with kind 1 and one unknown string
            // yields [SECONDARY, UNSPECIFIED].
            arrayList.add(kind != 0 ? kind != 1 ? kind != 2 ? kind != 3 ? ProtoEnumHolder.TYPE_UNSPECIFIED : ProtoEnumHolder.TYPE_QUATERNARY : ProtoEnumHolder.TYPE_TERTIARY : ProtoEnumHolder.TYPE_SECONDARY : ProtoEnumHolder.TYPE_PRIMARY);
        }
        SignalInfo signalInfo = ConsentHost.readSignalInfo(this.host, bundle);
        SignalData signalData = ConsentHost.readSignalData(this.host, bundle);
        // The update runs on the host's executor, not on the calling thread, and carries the
        // enabled flag fixed at construction.
        ConsentHost.getExecutor(this.host).execute(new ConsentUpdateTask(this, this.enabled, arrayList, signalData, signalInfo));
    }
}
