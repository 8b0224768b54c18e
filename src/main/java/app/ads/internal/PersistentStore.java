/*
 * Holds one telemetry record builder shared by all methods, each synchronized on the instance so
 * mutations and writes don't interleave. Callers change the record through applyToStore and emit
 * it through persist. persist writes either through the event logger or as a line appended to an
 * external file, chosen by a config flag on each call. Nothing is done unless enabled was true at
 * construction. The no-argument constructor and create() always produce a disabled store.
 */
package app.ads.internal;

import android.os.Environment;
import android.util.Base64;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ads.webview.AppUtils;
import app.ads.internal.LogUtil;
import obfuse.NPStringFog;

@SuppressWarnings("all")
/**
 * Small local store for a telemetry record.
 *
 * When enabled, depending on config, the record is sent through the event logger or appended to a file on external
 * storage. The record builder can also be changed in memory before it is written.
 */
public final class PersistentStore {
    public final TelemetryRecordBuilder store;
    public final EventLogger keysetHandle;
    /**
     * Fixed at construction and only read from config by the EventLogger constructor, so a later
     * flag change does not affect an existing instance.
     */
    public final boolean enabled;

    public PersistentStore() {
        store = TelemetryRecord.newBuilder();
        enabled = false;
        keysetHandle = new EventLogger();
    }

    public static PersistentStore create() {
        return new PersistentStore();
    }

    public PersistentStore(EventLogger keysetManager) {
        store = TelemetryRecord.newBuilder();
        this.keysetHandle = keysetManager;
        enabled = Config.instance().getValue(ConfigFlags.persistEnabledFlag);
    }

    public final synchronized void persist(EventType protoRecord) {
        if (!this.enabled) {
            return;
        }
        // Read on every call, so the destination can change between persists.
        if (Config.instance().getValue(ConfigFlags.externalFileFlag)) {
            writeToExternalFile(protoRecord);
        } else {
            writeToPrefs(protoRecord);
        }
    }

    public final synchronized void applyToStore(RecordMutation protoRecord) {
        if (!this.enabled) return;
        try {
            // A NullPointerException from the mutation is reported and swallowed; any other
            // exception reaches the caller.
            protoRecord.apply(store);
        } catch (NullPointerException e) {
            AppUtils.errorReporter().report(e, NPStringFog.decode(""));
        }
    }

    public final synchronized void writeToPrefs(EventType protoRecord) {
        TelemetryRecordBuilder persistentStore = store;
        // Experiment ids are cleared and rebuilt on every write, so ids from earlier writes don't
        // pile up.
        persistentStore.clearExperimentIds();
        List<String> allIds = ConfigFlags.experimentIds();
        ArrayList<Long> splitIds = new ArrayList<>();
        Iterator<String> it = allIds.iterator();
        while (it.hasNext()) {
            // A config entry may hold several ids joined by a separator. A part that is not a
            // valid long is logged and skipped; for example, parts "12" and "x" add only 12.
            String[] idSplit = it.next().split(NPStringFog.decode(""));
            for (String idStr : idSplit) {
                try {
                    splitIds.add(Long.valueOf(idStr));
                } catch (NumberFormatException exception) {
                    LogUtil.logDebug(NPStringFog.decode(""));
                }
            }
        }
        persistentStore.addAllExperimentIds(splitIds);

        EventLogger keysetHandle = this.keysetHandle;

        // Serialised after the ids are replaced, so the sent bytes carry the current experiment
        // ids.
        byte[] arrStore = ((TelemetryRecord) store.build()).toByteArray();

        LogEvent logEvent = new LogEvent(keysetHandle, arrStore, null);
        // The event code is the EventType number; the record bytes are the payload.
        logEvent.setEventCode(protoRecord.getNumber());
        logEvent.send();

        String eventCode = String.valueOf(Integer.toString(protoRecord.getNumber(), 10));
        String prefix = NPStringFog.decode("");
        LogUtil.logDebug(eventCode.length() != 0 ? prefix.concat(eventCode) : new String(prefix));
    }

    public final synchronized void writeToExternalFile(EventType protoRecord) {
        File externalDir = Environment.getExternalStorageDirectory();
        if (externalDir == null) {
            return;
        }
        File tmpFile = new File(externalDir, NPStringFog.decode(""));
        FileOutputStream fileStream;
        try {
            // Opened in append mode, so each call adds a line after the earlier content.
            fileStream = new FileOutputStream(tmpFile, true);
            try {
                fileStream.write(buildLogLine(protoRecord).getBytes());
            } catch (IOException e) {
                LogUtil.logDebug(NPStringFog.decode(""));
            } finally {
                // Closed in finally even when the write fails. Close errors, write errors and a
                // file that cannot be opened are only logged.
                try {
                    fileStream.close();
                } catch (IOException e) {
                    LogUtil.logDebug(NPStringFog.decode(""));
                }
            }
        } catch (FileNotFoundException e) {
            LogUtil.logDebug(NPStringFog.decode(""));
        }
    }

    public final synchronized String buildLogLine(EventType protoRecord) {
        // Unlike writeToPrefs, this path does not refresh experiment ids. Base64 flags 3 are
        // NO_PADDING | NO_WRAP, so the record encodes onto one line without padding.
        Object[] logArgs = new Object[]{
                store.getIdentifier(),
                AppUtils.clock().currentTime(),
                protoRecord.getNumber(),
                Base64.encodeToString(((TelemetryRecord) store.build()).toByteArray(), 3)
        };
        return String.format(
                NPStringFog.decode(""),
                logArgs);
    }
}
