package app.ads.internal;

/** Bytes that do not hold a message of the expected class. */
public class ProtoParseException extends InvalidDataException {
    public ProtoParseException(Throwable cause) {
        super(cause);
    }

    public ProtoParseException(String message) {
        super(message);
    }

    public static ProtoParseException truncated() {
        return new ProtoParseException("message truncated");
    }
}
