package app.ads.internal;

import android.util.JsonWriter;

import java.io.IOException;

/** A value that writes itself into a JSON log entry (JsonSignalData). */
public interface JsonWritable {
    void writeJson(JsonWriter writer) throws IOException;
}
