/*
 * IOException whose message carries a fixed prefix ahead of any caller text.
 */
package app.ads.internal;

import java.io.IOException;

import obfuse.NPStringFog;

public final class AdIOException extends IOException {
    public AdIOException(String message, Throwable cause) {
        // A null message becomes the text "null" after the prefix; an empty one keeps only the
        // prefix.
        super(String.valueOf(message).length() != 0 ? NPStringFog.decode("") + String.valueOf(message) : new String(NPStringFog.decode("")), cause);
    }

    public AdIOException(Throwable cause) {
        super(NPStringFog.decode(""), cause);
    }
}
