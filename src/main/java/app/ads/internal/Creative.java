package app.ads.internal;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** A creative size of an ad configuration (width and height). */
public final class Creative {
    public final int width;
    public final int height;
    public final String format;

    public Creative(int width, int height, String format) {
        this.width = width;
        this.height = height;
        this.format = format;
    }

    public static List<Creative> parseList(JsonReader reader) throws IOException {
        List<Creative> creatives = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            int width = 0;
            int height = 0;
            String format = null;
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if ("width".equals(name)) {
                    width = reader.nextInt();
                } else if ("height".equals(name)) {
                    height = reader.nextInt();
                } else if ("format".equals(name)) {
                    format = reader.nextString();
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
            creatives.add(new Creative(width, height, format));
        }
        reader.endArray();
        return creatives;
    }
}
