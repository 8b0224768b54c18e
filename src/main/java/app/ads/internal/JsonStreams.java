/*
 * Shared JSON helpers: a deserializer that turns an object's toString text into an in-memory byte
 * stream using the class charset, and one JsonCodecImpl instance.
 */
package app.ads.internal;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.Charset;

import obfuse.NPStringFog;

import org.json.JSONObject;

public final class JsonStreams {
    /**
     * Refers to charset, which is declared below; the lambda reads it only when invoked, and by
     * then static initialization has set it.
     */
    public static final Deserializer<InputStream> jsonStreamFactory = object -> new ByteArrayInputStream(object.toString().getBytes(JsonStreams.charset));

    public static final Charset charset = Charset.forName(NPStringFog.decode(""));
    public static final JsonCodec<JSONObject> jsonCodec = new JsonCodecImpl();

}
