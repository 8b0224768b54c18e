package app.config.flags;

import java.io.IOException;

import obfuse.NPStringFog;

public class ProtoException extends IOException {
    public ProtoException(String str) {
        super(str);
    }

    public static ProtoException truncatedException() {
        return new ProtoException(NPStringFog.decode(""));
    }

    public static ProtoException negativeSizeException() {
        return new ProtoException(NPStringFog.decode(""));
    }

    public static ProtoException malformedException() {
        return new ProtoException(NPStringFog.decode(""));
    }

    public static ProtoFieldException fieldException() {
        return new ProtoFieldException(NPStringFog.decode(""));
    }

    public static ProtoException wireTypeException() {
        return new ProtoException(NPStringFog.decode(""));
    }

    public static ProtoException invalidUtf8() {
        return new ProtoException(null);
    }

    public static ProtoException recursionException() {
        return new ProtoException(NPStringFog.decode(""));
    }
}
