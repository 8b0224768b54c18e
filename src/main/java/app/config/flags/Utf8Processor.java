package app.config.flags;

/** Validates, decodes and encodes UTF-8. */
public abstract class Utf8Processor {
    /** 0 when the bytes are complete UTF-8, -1 when malformed, else the state of an incomplete tail. */
    public abstract int partialIsValidUtf8(int state, byte[] bytes, int index, int limit);

    public abstract String decodeUtf8(byte[] bytes, int index, int size) throws ProtoException;

    /** Writes {@code text} into {@code out} from {@code offset}, at most {@code length} bytes; answers the end position. */
    public abstract int encodeUtf8(CharSequence text, byte[] out, int offset, int length);
}
