package app.ads.internal;

import java.nio.ByteBuffer;

/** A box whose content starts with a version byte and 24 bits of flags. */
public abstract class Mp4FullBox extends AbstractBufferedBox {
    public int version;
    public int flags;

    public Mp4FullBox(String type) {
        super(type);
    }

    @Override
    public final void parseContent(ByteBuffer content) {
        parseDetails(content);
    }

    public abstract void parseDetails(ByteBuffer content);

    public final long parseVersionAndFlags(ByteBuffer content) {
        version = content.get() & 0xFF;
        flags = (content.get() & 0xFF) << 16 | ByteReader.readUInt16(content);
        return 4;
    }

    public final int getVersion() {
        return version;
    }
}
