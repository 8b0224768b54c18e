package app.ads.internal;

import android.util.JsonWriter;

import app.availability.util.ByteEncoding;

import java.io.IOException;

import obfuse.NPStringFog;

/**
 * Writes encoded signal bytes and their size as a JSON object.
 */
public final class JsonSignalData implements JsonWritable {
    public final byte[] data;

    public JsonSignalData(byte[] data) {
        this.data = data;
    }

    @Override
    public final void writeJson(JsonWriter writer) throws IOException {
        final byte[] signals = this.data;

        // Read but not used here.
        final int watermarkMaxLength = AdConstants.MAX_LENGTH;

        writer.name(NPStringFog.decode("")).beginObject();

        final int signalsSize = signals.length;
        final String signalsString = ByteEncoding.encode(signals);

        if (signalsSize < 10000) {
            writer.name(NPStringFog.decode("")).value(signalsString);
        } else {
            // Long signals are written only as a watermark, if one is produced.
            String wm = DeviceUtils.toWatermark(signalsString);
            if (wm != null) {
                writer.name(NPStringFog.decode("")).value(wm);
            }
        }
        writer.name(NPStringFog.decode("")).value(signalsSize);

        writer.endObject();
    }
}
