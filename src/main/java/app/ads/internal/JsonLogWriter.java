/*
 * Serializes one log record as a JSON object and emits it as a verbose log line, only when the
 * jsonEvents flag is on. The object holds the clock time, the two given strings, an array of the
 * list items' string forms and an array of the extra arguments.
 */
package app.ads.internal;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;
import java.util.List;

import app.availability.util.Clock;

import obfuse.NPStringFog;

public final class JsonLogWriter {
    public final Clock clock;

    public JsonLogWriter(Clock clock) {
        this.clock = clock;
    }

    public final void write(List<Object> list, String str, String str2, Object... objArr) {
        // With the flag off, the clock is not read and nothing is logged.
        if (!LogFlags.jsonEvents.value().booleanValue()) {
            return;
        }
        long timestamp = this.clock.now();
        StringWriter stringWriter = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(stringWriter);
        try {
            jsonWriter.beginObject();
            jsonWriter.name(NPStringFog.decode("")).value(timestamp);
            jsonWriter.name(NPStringFog.decode("")).value(str);
            jsonWriter.name(NPStringFog.decode("")).value(str2);
            jsonWriter.name(NPStringFog.decode("")).beginArray();
            for (Object obj : list) {
                // List items are converted with toString directly, so each must be non-null.
                jsonWriter.value(obj.toString());
            }
            jsonWriter.endArray();
            jsonWriter.name(NPStringFog.decode("")).beginArray();
            for (Object obj2 : objArr) {
                // Null extra arguments are written as JSON null rather than skipped.
                jsonWriter.value(obj2 != null ? obj2.toString() : null);
            }
            jsonWriter.endArray();
            jsonWriter.endObject();
            jsonWriter.flush();
            jsonWriter.close();
        } catch (IOException e) {
            // After a write failure the error is logged, and whatever text was written so far is
            // still logged below.
            LogUtil.logError(NPStringFog.decode(""), e);
        }
        String valueOf = String.valueOf(stringWriter.toString());
        String prefix = NPStringFog.decode("");
        LogUtil.verbose(valueOf.length() != 0 ? prefix.concat(valueOf) : new String(prefix));
    }
}
