/*
 * Reads a config from a streaming JsonReader in a single forward pass, collecting three things.
 * From one top-level key it takes an array of AdSettings and a SignalResponseReader. From another
 * it takes a list of ConfigEntry objects. Unknown keys are skipped at every level. parse wraps
 * construction, turns every parsing error into ConfigParseException and always closes the source
 * reader.
 */
package app.ads.internal;

import android.util.JsonReader;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ads.webview.helper.JsonUtil;

import obfuse.NPStringFog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses configs from JSON.
 */
public final class ConfigParser {
    public final List<ConfigEntry> entries;
    public final List<AdSettings> options;
    public final SignalResponseReader settings;

    public ConfigParser(final JsonReader reader) throws IOException, JSONException {
        // If the settings list key never appears, options stays an immutable empty list.
        List<AdSettings> options = Collections.emptyList();
        List<ConfigEntry> entries = new ArrayList<>();
        SignalResponseReader settings = null;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Only the first object of this array is read. If more elements follow, endArray
            // throws IllegalStateException, which parse reports as ConfigParseException.
            if (NPStringFog.decode("").equals(name)) {
                reader.beginArray();
                reader.beginObject();
                while (reader.hasNext()) {
                    String optionName = reader.nextName();
                    if (NPStringFog.decode("").equals(optionName)) {
                        // A repeated key replaces the list built earlier instead of adding to it.
                        options = new ArrayList<>();
                        reader.beginArray();
                        while (reader.hasNext()) {
                            options.add(new AdSettings(reader));
                        }
                        reader.endArray();
                    } else if (optionName.equals(NPStringFog.decode(""))) {
                        // SignalResponseReader consumes its value directly from the same reader,
                        // so the reader is positioned after it when the loop resumes.
                        settings = new SignalResponseReader(reader);
                    } else {
                        reader.skipValue();
                    }
                }
                reader.endObject();
                reader.endArray();
            } else if (name.equals(NPStringFog.decode(""))) {
                reader.beginArray();
                while (reader.hasNext()) {
                    reader.beginObject();
                    // Both are reset for each object, so values never carry over from one entry to
                    // the next.
                    String eventType = null;
                    JSONObject viewabilityDict = null;
                    while (reader.hasNext()) {
                        String metadataName = reader.nextName();
                        if (NPStringFog.decode("").equals(metadataName)) {
                            eventType = reader.nextString();
                        } else if (NPStringFog.decode("").equals(metadataName)) {
                            viewabilityDict = JsonUtil.readJsonObject(reader);
                        } else {
                            reader.skipValue();
                        }
                    }
                    // An entry without an event type is dropped. One without the second field is
                    // kept with a null JSONObject.
                    if (eventType != null) {
                        entries.add(new ConfigEntry(eventType, viewabilityDict));
                    }
                    reader.endObject();
                }
                reader.endArray();
            } else {
                reader.skipValue();
            }

        }

        this.entries = entries;
        this.options = options;
        // The fallback is built from a fixed JSON string, so the settings field is never null
        // after construction.
        this.settings = settings != null ? settings :
                new SignalResponseReader(new JsonReader(new StringReader(NPStringFog.decode(""))));
    }

    /**
     * Parses a config from the given reader and closes the reader afterwards.
     */
    public static ConfigParser parse(final Reader reader) throws ConfigParseException {
        try {
            // Besides I/O and JSON errors, the catch list includes IllegalStateException for
            // unexpected token types and NumberFormatException for bad numbers, so every one of
            // them becomes ConfigParseException.
            return new ConfigParser(new JsonReader(reader));
        } catch (final IOException
                | IllegalStateException
                | JSONException
                | NumberFormatException
                | AssertionError cause) {
            throw new ConfigParseException(NPStringFog.decode(""), cause);
        } finally {
            // Runs on success and on failure alike, so the caller's reader is always closed here.
            app.availability.util.IoUtils.closeQuietly(reader);
        }
    }
}
