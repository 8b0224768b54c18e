/*
 * Reads one JSON object into final fields. Locals start at defaults and every name in the object
 * is visited. A recognised key overwrites its local, while any other key has its value skipped.
 * All fields are assigned only after endObject succeeds, so a read that throws produces no
 * instance.
 */
package app.ads.internal;

import android.util.JsonReader;
import android.util.JsonToken;

import ads.webview.helper.JsonUtil;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import obfuse.NPStringFog;

/**
 * One signal response entry read from a JSON object.
 */
public final class SignalResponseReader {
    public final List<String> names;
    public final int version;
    public final String label;
    public final String description;
    public final boolean enabled;
    public final int errorCode;
    public final long timestamp;
    public final SignalDetails details;

    /**
     * Keys missing from the JSON keep these defaults: an empty list, zero numbers, false, null
     * details, and label and description both set to the same fixed string.
     */
    public SignalResponseReader(JsonReader reader) throws IOException {
        // Initialize with defaults
        List<String> names = Collections.emptyList();
        int version = 0;
        String label = NPStringFog.decode("");
        String description = label;
        boolean enabled = false;
        int errorCode = 0;
        long timestamp = 0;
        SignalDetails details = null;

        reader.beginObject();
        while (reader.hasNext()) {
            // Each branch only overwrites its local, so if a key appears twice in the object the
            // later value wins.
            final String name = reader.nextName();
            if (NPStringFog.decode("").equals(name)) {
                names = JsonUtil.readStringList(reader);
            } else if (NPStringFog.decode("").equals(name)) {
                version = reader.nextInt();
            } else if (NPStringFog.decode("").equals(name)) {
                label = reader.nextString();
            } else if (NPStringFog.decode("").equals(name)) {
                description = reader.nextString();
            } else if (NPStringFog.decode("").equals(name)) {
                enabled = reader.nextBoolean();
            } else if (NPStringFog.decode("").equals(name)) {
                errorCode = reader.nextInt();
            } else if (NPStringFog.decode("").equals(name)) {
                timestamp = reader.nextLong();
            } else if (Config.getInstance().get(ConfigFlags.PARSE_SIGNAL_DETAILS) && NPStringFog.decode("").equals(name) &&
                    reader.peek() == JsonToken.BEGIN_OBJECT) {
                details = new SignalDetails(reader);
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();

        this.names = names;
        this.version = version;
        this.label = label;
        this.description = description;
        this.enabled = enabled;
        this.errorCode = errorCode;
        this.timestamp = timestamp;
        this.details = details;
    }
}
