package app.ads.internal;

import java.nio.ByteBuffer;

/** A box of a type, whose content is parsed from a buffer. */
public abstract class AbstractBufferedBox implements Payload {
    public final String type;

    public AbstractBufferedBox(String type) {
        this.type = type;
    }

    public abstract void parseContent(ByteBuffer content);
}
