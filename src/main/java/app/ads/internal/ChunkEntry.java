package app.ads.internal;

import java.io.IOException;
import java.nio.ByteBuffer;

/** A box that parses itself from its source, once its header is read. */
public interface ChunkEntry extends Payload {
    void parseChunk(ByteChannelSource source, ByteBuffer header, long contentSize, ChunkParser parser) throws IOException;

    void setListener(ChunkContainer container);

    String getIdentifier();
}
